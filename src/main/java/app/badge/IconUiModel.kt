package app.badge

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * The optional icon a Badge shows before its text: drawable, description for accessibility and
 * tint.
 */
interface IconUiModel {
    @DrawableRes
    fun getIcon(): Int

    fun getContentDescription(): String?

    fun getIconTint(): Color
}
