/*
 * Filled banner style with the warning icon; its colors match the success style, so only the icon
 * differs.
 */
package app.cardbanner.theme

import app.brandtheme.BrandColors
import app.res.DrawableRes

internal object WarningFilledIconStyle : FilledIconStyle(
    icon = DrawableRes.warningIcon,
    iconColor = BrandColors.onFilled(),
    backgroundColor = BrandColors.filledBackground(),
)
