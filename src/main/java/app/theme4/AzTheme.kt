/*
 * Theme for flavour "az": copy text uses FlightColors onSurface colour.
 */
package app.theme4

import app.flight.theme.FlightColors.onSurface

internal class AzTheme : MilesAndMoreTheme(onSurface)
