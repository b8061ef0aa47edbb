/*
 * Plain banner theme with the gift icon tinted in the primary container color.
 */
package app.cardbanner.theme

import app.flight.theme.FlightColors
import app.res.DrawableRes

internal object LhPlainCardBannerTheme : PlainCardBannerTheme(DrawableRes.icGift, FlightColors.primaryContainer)
