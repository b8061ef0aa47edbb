/*
 * Outlined banner style that shows the accent icon over the inverse surface color.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme3.inverseSurfaceColor

internal object PrimaryOutlinedIconStyle : OutlinedIconStyle(
    icon = DrawableRes.accentIcon,
    backgroundColor = inverseSurfaceColor,
)
