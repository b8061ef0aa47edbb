/*
 * Outlined banner style that shows the default icon over the alternate error-container background.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme3.errorContainerAltColor

internal object DefaultOutlinedIconStyle : OutlinedIconStyle(
    icon = DrawableRes.defaultIcon,
    backgroundColor = errorContainerAltColor
)
