package profileinfo

import app.flight.theme.FlightColors
import app.flight.theme.bodySmall
import app.flight.theme.headlineLarge
import app.res.AppDimenResources

/**
 * Defines the visual theme colors and typography for ProfileInfo components.
 * Uses FlightColors palette for all color values.
 */
internal class LightPalette : ProfileInfoTheme(
    backgroundColor = FlightColors.background,
    titleStyle = headlineLarge,
    titleColor = FlightColors.tertiary,
    cardColor = FlightColors.white,
    initialsColor = FlightColors.tertiary,
    nameStyle = headlineLarge,
    emailStyle = bodySmall,
    emailColor = FlightColors.tertiary,
    divider = FlightColors.white,
    padding = AppDimenResources.DefaultPadding,
)
