/*
 * Diagram theme using displayMedium, labelLarge and headlineMedium as current, maximum and type
 * styles.
 */
package app.diagram

import app.theme3.displayMedium
import app.theme3.headlineMedium
import app.theme3.labelLarge

internal object LxDiagramTheme : DiagramTheme(
    displayMedium,
    labelLarge,
    headlineMedium
)
