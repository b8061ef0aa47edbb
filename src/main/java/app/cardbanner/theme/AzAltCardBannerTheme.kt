/*
 * Error icon on the secondary container background, with icon and text in the secondary color.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme.AppColors

internal object AzAltCardBannerTheme : AltIconCardBannerTheme(DrawableRes.icError, AppColors.secondaryContainer(), AppColors.secondary(), AppColors.secondary())
