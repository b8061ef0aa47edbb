/*
 * Builds a ProfileInfoTheme from fixed theme5 LightColors and Typography values, using
 * AlternatePadding rather than DefaultPadding.
 */
package profileinfo

import app.res.AppDimenResources
import app.theme5.LightColors
import app.theme5.Typography

/**
 * Initials and email share one color, and title and name share one emphasized body style.
 */
class HighContrastDarkPalette : ProfileInfoTheme(
    backgroundColor = LightColors.outline,
    titleStyle = Typography.bodyMediumEmphasized,
    titleColor = LightColors.inverseSurface,
    cardColor = LightColors.surfaceTint,
    initialsColor = LightColors.surfaceContainerLow,
    nameStyle = Typography.bodyMediumEmphasized,
    emailStyle = Typography.bodySmall,
    emailColor = LightColors.surfaceContainerLow,
    divider = LightColors.onSurface,
    padding = AppDimenResources.AlternatePadding,
)
