/*
 * Darkens a colour by scaling its HSV brightness.
 */
package app.capture

import android.graphics.Color

internal object ColorDarkener {
    // Lowers the HSV value (brightness) by 20%.
    fun darkenColor(colour: Int): Int {
        // A value of 1.0 becomes 0.8, and hue and saturation stay the same.
        return FloatArray(3).apply { Color.colorToHSV(colour, this) }
            .let { hsv -> hsv.apply { set(2, get(2) * 0.8f) } }
            .let(Color::HSVToColor)
    }
}
