/*
 * Info icon on error container, with icon and text in the on-error-container color.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme.AppColors

internal object SnAltCardBannerTheme : AltIconCardBannerTheme(DrawableRes.icInfo, AppColors.errorContainer(), AppColors.onErrorContainer(), AppColors.onErrorContainer())
