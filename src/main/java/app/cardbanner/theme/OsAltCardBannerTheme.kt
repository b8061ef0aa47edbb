/*
 * Birthday icon on primary container, with icon and text in the primary color.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme.AppColors

internal object OsAltCardBannerTheme : AltIconCardBannerTheme(DrawableRes.icBirthday, AppColors.primaryContainer(), AppColors.primary(), AppColors.primary())
