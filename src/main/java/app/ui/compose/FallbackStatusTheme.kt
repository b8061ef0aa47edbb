/*
 * Page theme whose background is the light low surface-container color.
 */
package app.ui.compose

import app.theme5.LightColors

object FallbackStatusTheme : PageTheme(
    backgroundColor = LightColors.surfaceContainerLow,
)
