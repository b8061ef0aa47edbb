/*
 * Page theme that uses the brand background color.
 */
package app.ui.compose

import app.colors.BrandColors

object PrimaryRoute : PageTheme(
    backgroundColor = BrandColors.background,
)
