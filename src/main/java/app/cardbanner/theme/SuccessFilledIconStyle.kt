/*
 * Filled banner style with the success icon in on-filled color over the filled brand background.
 */
package app.cardbanner.theme

import app.brandtheme.BrandColors
import app.res.DrawableRes

internal object SuccessFilledIconStyle : FilledIconStyle(
    icon = DrawableRes.successIcon,
    iconColor = BrandColors.onFilled(),
    backgroundColor = BrandColors.filledBackground(),
)
