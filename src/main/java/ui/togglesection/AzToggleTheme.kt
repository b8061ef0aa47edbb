/*
 * Gives the "az" flavor its toggle title, hint and track styling from the flight theme.
 */
package ui.togglesection

import app.flight.theme.FlightColors
import app.flight.theme.bodyLarge
import app.flight.theme.labelMedium

internal object AzToggleTheme : ToggleSectionTheme(
    titleStyle = bodyLarge,
    hintStyle = labelMedium,
    switchTrackColor = FlightColors.tertiary,
)
