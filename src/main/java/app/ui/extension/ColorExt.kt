/*
 * Color-int helpers that replace the alpha byte and keep the RGB bytes; for example, 0xFF112233
 * with alpha 0x80 becomes 0x80112233, and opacity 0.5 maps to alpha 128.
 */
package app.ui.extension

import android.content.res.ColorStateList

fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)
fun Int.withAlpha(alpha: Int): Int {
    require(alpha in 0..255) { "Failed requirement." }
    return this and 0x00FFFFFF or (alpha shl 24)
}
fun Int.withOpacity(opacity: Float): Int =
    withAlpha(
        when {
            opacity >= 1f -> 255
            opacity <= 0f -> 0
            else -> (opacity * 256).toInt()
        }
    )
