package divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.compose.divider.PrimaryDivider

/** The line that separates two sections of a screen: the primary divider. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) = PrimaryDivider(modifier)
