/*
 * Plain banner theme with the default icon tinted in the error container color.
 */
package app.cardbanner.theme

import app.flight.theme.FlightColors
import app.res.DrawableRes

internal object LxPlainCardBannerTheme : PlainCardBannerTheme(DrawableRes.icDefault, FlightColors.errorContainer)
