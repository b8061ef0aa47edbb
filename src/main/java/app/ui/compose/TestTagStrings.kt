package app.ui.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

/** Tags the node for UI tests with the text of the string resource [tagRes]. */
@Composable
fun Modifier.testTag(@StringRes tagRes: Int): Modifier = testTag(stringResource(tagRes))
