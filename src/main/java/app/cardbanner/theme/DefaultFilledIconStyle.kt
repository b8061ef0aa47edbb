/*
 * Filled banner style with the default icon in on-primary color over the filled brand background.
 */
package app.cardbanner.theme

import app.brandtheme.BrandColors
import app.res.DrawableRes

internal object DefaultFilledIconStyle : FilledIconStyle(
    icon = DrawableRes.defaultIcon,
    iconColor = BrandColors.onPrimary(),
    backgroundColor = BrandColors.filledBackground(),
)
