/*
 * Plain banner theme with the birthday icon tinted in inverse surface.
 */
package app.cardbanner.theme

import app.flight.theme.FlightColors
import app.res.DrawableRes

internal object OsPlainCardBannerTheme : PlainCardBannerTheme(DrawableRes.icBirthday, FlightColors.inverseSurface)
