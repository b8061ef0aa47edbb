/*
 * Diagram theme whose styles come from LhTypography's functions, evaluated once at object
 * initialization.
 */
package app.diagram

import app.theme4.LhTypography

internal object LhDiagramTheme : DiagramTheme(
    LhTypography.currentValueTextStyle(),
    LhTypography.maxValueTextStyle(),
    LhTypography.valueTypeTextStyle()
)
