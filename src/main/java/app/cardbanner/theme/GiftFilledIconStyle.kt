/*
 * Filled banner style with the gift icon, using the brand's gift-specific background and icon
 * colors.
 */
package app.cardbanner.theme

import app.brandtheme.BrandColors
import app.res.DrawableRes

internal object GiftFilledIconStyle : FilledIconStyle(
    backgroundColor = BrandColors.giftFilledBackground(),
    iconColor = BrandColors.onGiftFilled(),
    icon = DrawableRes.giftIcon
)
