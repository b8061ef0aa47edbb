package ui.compose.divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [GroupAppDivider] under the name the rotations card calls. */
@Composable
fun Divider(dashed: Boolean, modifier: Modifier = Modifier) = GroupAppDivider(modifier, dashed)
