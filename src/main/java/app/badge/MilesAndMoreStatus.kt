/*
 * Maps each Miles & More tier to a badge label and fill color, read by MilesAndMoreBadge and
 * StatusForADayBadge.
 */
package app.badge

import androidx.compose.ui.graphics.Color

enum class MilesAndMoreStatus(
    val text: String?,
    val color: Color
) {
    MEMBER("Miles & More member", Color(0xFF05164D)),
    FREQUENT_TRAVELLER("Frequent Traveller", Color(0xFF757575)),
    SENATOR("Senator", Color(0xFF8F7231)),
    HON("HON Circle member", Color(0xFF191919)),
    /**
     * This is the only entry with a null label.
     */
    UNKNOWN(null, Color(0x00FFFFFF)),
}
