package app.flight.ui

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

/** The text styles, icon colours and underline of a leg cell, selected and unselected. */
data class LegSelectorUiConfig(
    @StyleRes val selectedTextAppearance: Int,
    @ColorRes val selectedIconColor: Int,
    val showSelectedUnderline: Boolean,
    @StyleRes val unselectedTextAppearance: Int,
    @ColorRes val unselectedIconColor: Int,
)
