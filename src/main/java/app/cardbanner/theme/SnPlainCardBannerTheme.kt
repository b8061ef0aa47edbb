/*
 * Plain banner theme with the info icon tinted in primary container.
 */
package app.cardbanner.theme

import app.flight.theme.FlightColors
import app.res.DrawableRes

internal object SnPlainCardBannerTheme : PlainCardBannerTheme(DrawableRes.icInfo, FlightColors.primaryContainer)
