/*
 * Builds a ProfileInfoTheme whose colors and text styles come from ThemeColors and ThemeTypography
 * calls, evaluated each time an instance is constructed.
 */
package profileinfo

import app.res.AppDimenResources
import app.theme2.ThemeColors
import app.theme2.ThemeTypography

/**
 * Card and divider share one surface color.
 */
class DarkPalette : ProfileInfoTheme(
    backgroundColor = ThemeColors.background(),
    titleStyle = ThemeTypography.headline(),
    titleColor = ThemeColors.content(),
    cardColor = ThemeColors.surface(),
    initialsColor = ThemeColors.content(),
    nameStyle = ThemeTypography.headline(),
    emailStyle = ThemeTypography.caption(),
    emailColor = ThemeColors.content(),
    divider = ThemeColors.surface(),
    padding = AppDimenResources.DefaultPadding,
)
