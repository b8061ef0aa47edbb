/*
 * Gift icon on the error background, with icon and text in inverse-on-surface.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme5.LightColors

internal object LhCardBannerTheme : IconCardBannerTheme(DrawableRes.icGift, LightColors.error, LightColors.inverseOnSurface, LightColors.inverseOnSurface)
