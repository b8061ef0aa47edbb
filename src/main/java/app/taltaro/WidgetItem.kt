/*
 * Header entries drawn by TaltaRoHeader: text with an active flag, struck-through text, and a
 * drawable icon with an active flag.
 */
package app.taltaro

import androidx.annotation.DrawableRes

sealed class WidgetItem {
    data class Text(
        val text: String,
        val isActive: Boolean,
    ) : WidgetItem()

    data class StrikeThroughText(
        val text: String,
    ) : WidgetItem()

    data class Icon(
        @DrawableRes val icon: Int,
        val isActive: Boolean,
    ) : WidgetItem()
}
