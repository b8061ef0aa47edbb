package app.textlink.ui

import androidx.annotation.DrawableRes

// Custom icon for a text link and the side of the text it is shown on.
data class TextLinkCustomIcon(
    @DrawableRes val icon: Int? = null,
    val side: IconSide = IconSide.THEME_DEFAULT,
)
