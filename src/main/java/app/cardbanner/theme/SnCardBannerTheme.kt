/*
 * Info icon on the error background, with icon and text in inverse-on-surface.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme5.LightColors

internal object SnCardBannerTheme : IconCardBannerTheme(DrawableRes.icInfo, LightColors.error, LightColors.inverseOnSurface, LightColors.inverseOnSurface)
