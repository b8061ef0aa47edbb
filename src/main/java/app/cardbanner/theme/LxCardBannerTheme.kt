/*
 * Default icon on the muted on-surface background, with icon and text in scrim tint.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme5.LightColors

internal object LxCardBannerTheme : IconCardBannerTheme(DrawableRes.icDefault, LightColors.onSurfaceMuted, LightColors.scrimTint, LightColors.scrimTint)
