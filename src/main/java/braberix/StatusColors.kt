/*
 * Builds a map with an entry for every Status, so getValue lookups on it never miss.
 */
package braberix

import androidx.compose.ui.graphics.Color

internal open class StatusColors(
    neutral: Color,
    error: Color,
    success: Color,
) {
    val colors = mapOf(
        Status.NEUTRAL to neutral,
        Status.ERROR to error,
        Status.SUCCESS to success,
    )
}
