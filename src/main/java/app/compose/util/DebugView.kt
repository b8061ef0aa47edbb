package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * True while the composition is rendered for inspection (layout previews and screenshot
 * rendering) rather than in the running app, where windows such as dialogs cannot be opened.
 */
@Composable
fun isDebugView(): Boolean = LocalInspectionMode.current
