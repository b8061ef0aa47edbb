/*
 * Diagram theme built from AppTypography's functions, evaluated once at object initialization.
 */
package app.diagram

import app.theme.AppTypography

internal object SnDiagramTheme : DiagramTheme(
    AppTypography.currentValueTextStyle(),
    AppTypography.maxValueTextStyle(),
    AppTypography.valueTypeTextStyle()
)
