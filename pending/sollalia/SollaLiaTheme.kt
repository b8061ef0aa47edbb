/*
 * Bundles the background color, the selected-segment color and the two text styles used by
 * SollaLia into five fixed variants, one per supported app flavor. Each variant draws on a
 * different color and typography set. Because the constructor is private, the nested objects are
 * the only instances. The companion maps the current AppTheme flavor to one variant and throws for
 * any other flavor.
 */
package sollalia

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.brand.theme.BrandColors
import app.brand.theme.BrandTypography
import app.flight.theme.FlightColors
import app.flight.theme.FlightTypography
import app.theme.AppColors
import app.theme.AppTypography
import app.theme2.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

internal open class SollaLiaTheme private constructor(
    val backgroundColor: Color,
    val selectedColor: Color,
    val indicatorTextStyle: TextStyle,
    val operatedByTextStyle: TextStyle,
) {
    /**
     * Flavor "az": the indicator text is recolored to onSurface, and the operated-by text is
     * recolored to white against the primary background.
     */
    object ThemeVariantOne : SollaLiaTheme(
        backgroundColor = FlightColors.primary,
        selectedColor = FlightColors.white,
        indicatorTextStyle = FlightTypography.headlineMedium.copy(
            color = FlightColors.onSurface,
        ),
        operatedByTextStyle = FlightTypography.labelMedium.copy(
            color = FlightColors.white,
        ),
    )

    /**
     * Flavor "lh" uses the same layout as variant one, but every value is taken from the brand
     * color and typography sets.
     */
    object ThemeVariantTwo : SollaLiaTheme(
        backgroundColor = BrandColors.primary,
        selectedColor = BrandColors.white,
        indicatorTextStyle = BrandTypography.headlineMedium.copy(
            color = BrandColors.onSurface,
        ),
        operatedByTextStyle = BrandTypography.labelMedium.copy(
            color = BrandColors.white,
        ),
    )

    /**
     * Flavor "lx": the operated-by style is used as is, with no color override, so its color comes
     * from the typography style itself. The same holds for variants four and five.
     */
    object ThemeVariantThree : SollaLiaTheme(
        backgroundColor = app.theme3.whiteColor,
        selectedColor = app.theme3.primaryColor,
        indicatorTextStyle = app.theme3.headlineLarge.copy(
            color = app.theme3.tertiaryColor,
        ),
        operatedByTextStyle = app.theme3.bodyMedium,
    )

    object ThemeVariantFour : SollaLiaTheme(
        backgroundColor = app.theme5.LightColors.surfaceContainerLow,
        selectedColor = app.theme5.LightColors.primaryFixed,
        indicatorTextStyle = app.theme5.Typography.headlineMedium.copy(
            color = app.theme5.LightColors.surfaceVariantTone,
        ),
        operatedByTextStyle = app.theme5.Typography.labelMedium,
    )

    object ThemeVariantFive : SollaLiaTheme(
        backgroundColor = AppColors.background,
        selectedColor = AppColors.primary,
        indicatorTextStyle = AppTypography.titleMedium.copy(
            color = AppColors.onSurface,
        ),
        operatedByTextStyle = AppTypography.labelSmall,
    )

    companion object {
        /** Theme matching the current app flavor. */
        val value: SollaLiaTheme
            // Because the getter is composable, it can only be read during composition. For
            // example, flavor "os" returns ThemeVariantFour. A flavor outside the five listed
            // throws UnsupportedFlavorException carrying that flavor string.
            @Composable
            get() = when (AppTheme.flavor) {
                "az" -> ThemeVariantOne
                "lh" -> ThemeVariantTwo
                "lx" -> ThemeVariantThree
                "os" -> ThemeVariantFour
                "sn" -> ThemeVariantFive
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }
}
