/*
 * Page theme that uses plain white as its background color.
 */
package app.ui.compose

import app.theme3.whiteColor

object SecondaryRoute : PageTheme(
    backgroundColor = whiteColor,
)
