/*
 * Outlined banner style that shows the gift icon over the error color.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme3.errorColor

internal object GiftOutlinedIconStyle : OutlinedIconStyle(
    icon = DrawableRes.giftIcon,
    backgroundColor = errorColor
)
