package app.diagram

import app.theme.AppTypography

/**
 * Default style for [Diagram]
 */
internal object DefaultDiagramStyle : DiagramTheme(

    currentValueTextStyle = AppTypography.displayMedium,
    valueTypeTextStyle = AppTypography.titleSmall,
    maxValueTextStyle = AppTypography.headlineSmall
)
