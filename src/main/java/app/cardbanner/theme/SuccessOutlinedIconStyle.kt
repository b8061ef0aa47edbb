/*
 * Outlined banner style that shows the success icon over the error-container color.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme3.errorContainerColor

internal object SuccessOutlinedIconStyle : OutlinedIconStyle(
    icon = DrawableRes.successIcon,
    backgroundColor = errorContainerColor,
)
