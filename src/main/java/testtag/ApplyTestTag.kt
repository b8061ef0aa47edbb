package testtag

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element with [tag] for UI tests. */
fun Modifier.applyTestTag(tag: String): Modifier = testTag(tag)
