package app.theme2

import androidx.compose.ui.graphics.Shape

/**
 * All six shapes are required; copy changes one and keeps the rest.
 */
data class GroupAppShapes(
    val small: Shape,
    val badgeShape: Shape,
    val textFieldBackground: Shape,
    val buttonShape: Shape,
    val dialogBackgroundShape: Shape,
    val cardShape: Shape
)
