package app.diagram

import app.flight.theme.displayMedium
import app.flight.theme.headlineMedium
import app.flight.theme.labelLarge

/**
 * Used for flavor "az", with the flavor's own text styles (guess: in the order of the "lx" theme).
 */
internal object AzDiagramTheme : DiagramTheme(
    displayMedium,
    labelLarge,
    headlineMedium
)
