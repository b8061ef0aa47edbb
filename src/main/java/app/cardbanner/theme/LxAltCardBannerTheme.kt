/*
 * Default icon on surface variant, with icon and text in the on-surface-variant color.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme.AppColors

internal object LxAltCardBannerTheme : AltIconCardBannerTheme(DrawableRes.icDefault, AppColors.surfaceVariant(), AppColors.onSurfaceVariant(), AppColors.onSurfaceVariant())
