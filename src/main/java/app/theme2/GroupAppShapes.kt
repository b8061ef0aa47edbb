package app.theme2

import androidx.compose.ui.graphics.Shape

/**
 * All six shapes are required; copy changes one and keeps the rest.
 */
data class GroupAppShapes(
    val small: Shape,
    val none: Shape,
    val medium: Shape,
    val large: Shape,
    val extraLarge: Shape,
    val extraExtraLarge: Shape
) {
    /** A text field's border shape: the palette's small corners. */
    val textField: Shape get() = small
}
