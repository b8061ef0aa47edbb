/*
 * Birthday icon on primary container, with icon and text in primary, taken from light colors.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme5.LightColors

internal object OsCardBannerTheme : IconCardBannerTheme(DrawableRes.icBirthday, LightColors.primaryContainer, LightColors.primary, LightColors.primary)
