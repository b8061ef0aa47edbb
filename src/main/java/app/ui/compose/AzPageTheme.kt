/*
 * Page theme that paints page backgrounds in the flight palette's white.
 */
package app.ui.compose

import app.flight.theme.FlightColors

object AzPageTheme : PageTheme(FlightColors.getWhite())
