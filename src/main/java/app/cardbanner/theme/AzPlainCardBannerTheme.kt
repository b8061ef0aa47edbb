/*
 * Plain banner theme with the error icon tinted in the outline variant color.
 */
package app.cardbanner.theme

import app.flight.theme.FlightColors
import app.res.DrawableRes

internal object AzPlainCardBannerTheme : PlainCardBannerTheme(DrawableRes.icError, FlightColors.outlineVariant)
