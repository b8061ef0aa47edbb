/*
 * Diagram theme taking its current, maximum and type styles from Typography.
 */
package app.diagram

import app.theme5.Typography

internal object OsDiagramTheme : DiagramTheme(
    Typography.displayMedium,
    Typography.bodySmall,
    Typography.headlineMedium
)
