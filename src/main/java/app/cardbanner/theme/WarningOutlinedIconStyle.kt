/*
 * Outlined banner style with the warning icon over the same error-container color as the success
 * style.
 */
package app.cardbanner.theme

import app.res.DrawableRes
import app.theme3.errorContainerColor

internal object WarningOutlinedIconStyle : OutlinedIconStyle(
    icon = DrawableRes.warningIcon,
    backgroundColor = errorContainerColor,
)
