/*
 * Error icon on an inverse-primary background, with icon and text in the tertiary container color.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme5.LightColors

internal object AzCardBannerTheme : IconCardBannerTheme(DrawableRes.icError, LightColors.inversePrimary, LightColors.tertiaryContainer, LightColors.tertiaryContainer)
