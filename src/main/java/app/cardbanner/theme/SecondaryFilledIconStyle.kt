/*
 * Filled banner style with the accent icon in on-secondary color over the secondary container
 * background.
 */
package app.cardbanner.theme

import app.brandtheme.BrandColors
import app.res.DrawableRes

internal object SecondaryFilledIconStyle : FilledIconStyle(
    icon = DrawableRes.accentIcon,
    iconColor = BrandColors.onSecondary(),
    backgroundColor = BrandColors.secondaryContainer(),
)
