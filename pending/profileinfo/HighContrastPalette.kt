/*
 * Builds a ProfileInfoTheme from theme3 colors and text styles, setting white initials, email and
 * divider on a black card.
 */
package profileinfo

import app.res.AppDimenResources
import app.theme3.blackColor
import app.theme3.displaySmall
import app.theme3.labelLarge
import app.theme3.secondaryColor
import app.theme3.surfaceColor
import app.theme3.whiteColor

/**
 * Title and name both use displaySmall.
 */
class HighContrastPalette : ProfileInfoTheme(
    backgroundColor = surfaceColor,
    titleStyle = displaySmall,
    titleColor = secondaryColor,
    cardColor = blackColor,
    initialsColor = whiteColor,
    nameStyle = displaySmall,
    emailStyle = labelLarge,
    emailColor = whiteColor,
    divider = whiteColor,
    padding = AppDimenResources.DefaultPadding,
)
