/*
 * Pairs a drawable resource id with the colour to draw it in.
 */
package menu

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class IconState(
    @DrawableRes
    val icon: Int,
    val color: Color,
)
