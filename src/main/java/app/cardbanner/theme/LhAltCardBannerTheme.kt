/*
 * Gift icon on the error container background, with icon and text in the on-error-container color.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme.AppColors

internal object LhAltCardBannerTheme : AltIconCardBannerTheme(DrawableRes.icGift, AppColors.errorContainer(), AppColors.onErrorContainer(), AppColors.onErrorContainer())
