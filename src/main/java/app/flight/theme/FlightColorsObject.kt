package app.flight.theme

import androidx.compose.ui.graphics.Color
import app.flight.theme.getBackground as backgroundValue
import app.flight.theme.getBlack as blackValue
import app.flight.theme.getError as errorValue
import app.flight.theme.getErrorContainer as errorContainerValue
import app.flight.theme.getInversePrimary as inversePrimaryValue
import app.flight.theme.getInverseSurface as inverseSurfaceValue
import app.flight.theme.getOnBackground as onBackgroundValue
import app.flight.theme.getOnErrorContainer as onErrorContainerValue
import app.flight.theme.getOnPrimaryContainer as onPrimaryContainerValue
import app.flight.theme.getOnSecondaryContainer as onSecondaryContainerValue
import app.flight.theme.getOnSurface as onSurfaceValue
import app.flight.theme.getOnSurfaceVariant as onSurfaceVariantValue
import app.flight.theme.getOnTertiary as onTertiaryValue
import app.flight.theme.getOutline as outlineValue
import app.flight.theme.getOutlineVariant as outlineVariantValue
import app.flight.theme.getPrimary as primaryValue
import app.flight.theme.getPrimaryContainer as primaryContainerValue
import app.flight.theme.getScrim as scrimValue
import app.flight.theme.getSecondaryContainer as secondaryContainerValue
import app.flight.theme.getSurface as surfaceValue
import app.flight.theme.getSurfaceBright as surfaceBrightValue
import app.flight.theme.getSurfaceTint as surfaceTintValue
import app.flight.theme.getSurfaceVariant as surfaceVariantValue
import app.flight.theme.getTertiary as tertiaryValue
import app.flight.theme.getWhite as whiteValue

/**
 * The flight palette as one object: each colour reads the matching get*() function of
 * FlightColors.kt, so the values stay in that one place. Callers use both the property form
 * (FlightColors.tertiary) and the function form (FlightColors.getTertiary()).
 */
object FlightColors {

    val tertiary: Color get() = tertiaryValue()

    val white: Color get() = whiteValue()

    val onSurface: Color get() = onSurfaceValue()

    val error: Color get() = errorValue()

    val primary: Color get() = primaryValue()

    val outlineVariant: Color get() = outlineVariantValue()

    val surfaceBright: Color get() = surfaceBrightValue()

    val secondaryContainer: Color get() = secondaryContainerValue()

    val onSurfaceVariant: Color get() = onSurfaceVariantValue()

    val surface: Color get() = surfaceValue()

    val background: Color get() = backgroundValue()

    val primaryContainer: Color get() = primaryContainerValue()

    val outline: Color get() = outlineValue()

    val onBackground: Color get() = onBackgroundValue()

    val surfaceTint: Color get() = surfaceTintValue()

    val scrim: Color get() = scrimValue()

    val onPrimaryContainer: Color get() = onPrimaryContainerValue()

    val inverseSurface: Color get() = inverseSurfaceValue()

    val errorContainer: Color get() = errorContainerValue()

    val surfaceVariant: Color get() = surfaceVariantValue()

    val onTertiary: Color get() = onTertiaryValue()

    val onSecondaryContainer: Color get() = onSecondaryContainerValue()

    val onErrorContainer: Color get() = onErrorContainerValue()

    val inversePrimary: Color get() = inversePrimaryValue()

    val black: Color get() = blackValue()

    /** Same colour as [black], under the Color.Black-style name some callers use. */
    val Black: Color @JvmName("blackUpper") get() = blackValue()

    /**
     * The focus accent: the palette holds no colour of its own for it, so it takes tertiary,
     * the colour the flight text-area theme gives its focused border.
     */
    val focused: Color get() = tertiaryValue()

    @JvmName("tertiaryColor")
    fun getTertiary(): Color = tertiaryValue()

    @JvmName("whiteColor")
    fun getWhite(): Color = whiteValue()

    @JvmName("inverseSurfaceColor")
    fun getInverseSurface(): Color = inverseSurfaceValue()
}
