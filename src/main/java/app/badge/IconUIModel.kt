package app.badge

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * Drawable, tint and optional description; a null description is allowed.
 */
data class IconUIModel(
    /**
     * Drawable for this icon.
     */
    @DrawableRes val icon: Int,
    /**
     * Tint for this icon.
     */
    val iconTint: Color,
    /**
     * Content description.
     */
    val contentDescription: String?,
)
