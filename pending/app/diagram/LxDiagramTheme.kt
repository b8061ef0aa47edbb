package app.diagram

import lx.displayMedium
import lx.headlineMedium
import lx.labelLarge

/**
 * Used for flavor "lx". Positional: displayMedium is the current value, labelLarge the max value.
 */
internal object LxDiagramTheme : DiagramTheme(
    displayMedium,
    labelLarge,
    headlineMedium
)
