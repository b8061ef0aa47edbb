/*
 * Holds the visual settings for a dropdown list field and supplies one fixed preset per app
 * flavor. Each nested object fills every constructor parameter from a different theme package, and
 * getTheme maps a flavor string to one of those singletons. Callers read the chosen preset's
 * properties, and no state is shared beyond these objects.
 */
package dropdown

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.flight.theme.FlightColors
import app.flight.theme.labelMedium
import app.flight.theme.titleSmall
import app.theme.AppColors
import app.theme.AppTypography
import app.theme2.GroupAppTheme
import app.theme2.ShapeTokens
import app.theme3.displayMediumAlt
import app.theme3.secondaryColor
import app.theme3.surfaceVariantColor
import app.theme3.titleLarge
import app.theme4.BrandColors
import app.theme4.BrandTypography
import app.theme5.LightColors
import app.theme5.Typography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Only the nested objects can call the private constructor, so the five presets below are the only
 * instances. alignIconWithMainTextOnly and underscoreColor default to false and Color.Unspecified,
 * and the outlined, filled and tinted presets keep those defaults.
 */
open class DropDownListTheme private constructor(
    val borderColor: Color,
    val backgroundColor: Color,
    val labelTextStyle: TextStyle,
    val mainTextStyle: TextStyle,
    val paddingValues: PaddingValues,
    val labelValuePadding: Dp,
    val boxHeight: Dp,
    val borderShape: Shape,
    val alignIconWithMainTextOnly: Boolean = false,
    val underscoreColor: Color = Color.Unspecified,
) {

    /**
     * Bordered preset with 12.dp start and 8.dp end padding, a 50.dp box and no gap between label
     * and value. Its background is left unspecified.
     */
    object OutlinedTheme : DropDownListTheme(
        borderColor = surfaceVariantColor,
        backgroundColor = Color.Unspecified,
        labelTextStyle = displayMediumAlt.copy(color = secondaryColor),
        mainTextStyle = titleLarge,
        paddingValues = PaddingValues(start = 12.dp, end = 8.dp),
        labelValuePadding = 0.dp,
        boxHeight = 50.dp,
        borderShape = ShapeTokens.outlinedShapes.fieldShape
    )

    /**
     * Underlined preset with brand typography. It has no horizontal padding, 6.dp between label
     * and value, a 60.dp box, an unspecified border colour and an underscore colour from
     * BrandColors.
     */
    object UnderlinedBrandTheme : DropDownListTheme(
        borderColor = Color.Unspecified,
        backgroundColor = Color.Unspecified,
        labelTextStyle = BrandTypography.labelStyle.copy(color = BrandColors.labelTextColor),
        mainTextStyle = BrandTypography.mainTextStyle,
        paddingValues = PaddingValues(start = 0.dp, end = 0.dp),
        labelValuePadding = 6.dp,
        boxHeight = 60.dp,
        borderShape = ShapeTokens.underlinedBrandShapes.fieldShape,
        alignIconWithMainTextOnly = true,
        underscoreColor = BrandColors.underscoreColor
    )

    /**
     * Uses the same sizes as UnderlinedBrandTheme, but its text styles and underscore colour come
     * from the flight theme, with the label tinted FlightColors.onSurface.
     */
    object UnderlinedTheme : DropDownListTheme(
        borderColor = Color.Unspecified,
        backgroundColor = Color.Unspecified,
        labelTextStyle = labelMedium.copy(color = FlightColors.onSurface),
        mainTextStyle = titleSmall,
        paddingValues = PaddingValues(start = 0.dp, end = 0.dp),
        labelValuePadding =  6.dp,
        boxHeight = 60.dp,
        borderShape = ShapeTokens.underlinedShapes.fieldShape,
        alignIconWithMainTextOnly = true,
        underscoreColor = FlightColors.tertiary
    )

    /**
     * Border and background both use LightColors.surfaceContainerLow, so the border matches the
     * fill. Its sizes match OutlinedTheme.
     */
    object FilledTheme : DropDownListTheme(
        borderColor = LightColors.surfaceContainerLow,
        backgroundColor = LightColors.surfaceContainerLow,
        labelTextStyle = Typography.labelMedium.copy(color = LightColors.inverseSurface),
        mainTextStyle = Typography.titleSmall,
        paddingValues = PaddingValues(start = 12.dp, end = 8.dp),
        labelValuePadding = 0.dp,
        boxHeight = 50.dp,
        borderShape = ShapeTokens.filledShapes.fieldShape
    )

    /**
     * The only preset whose main text style gets an explicit colour override,
     * AppColors.mainTextColor. Its sizes match OutlinedTheme.
     */
    object TintedTheme : DropDownListTheme(
        borderColor = AppColors.borderColor,
        backgroundColor = AppColors.backgroundColor,
        labelTextStyle = AppTypography.labelStyle.copy(color = AppColors.labelTextColor),
        mainTextStyle = AppTypography.mainTextStyle.copy(color = AppColors.mainTextColor),
        paddingValues = PaddingValues(start = 12.dp, end = 8.dp),
        labelValuePadding = 0.dp,
        boxHeight = 50.dp,
        borderShape = ShapeTokens.tintedShapes.fieldShape
    )

    companion object {

        // Throws UnsupportedFlavorException for flavors without a dropdown theme.
        @Composable
        fun getTheme(
            flavor: String = GroupAppTheme.flavor
        ): DropDownListTheme {

            // The match is exact and case-sensitive: "lh" gives UnderlinedBrandTheme, while "LH"
            // falls to else and throws.
            return when (flavor) {
                "lx" -> OutlinedTheme
                "lh" -> UnderlinedBrandTheme
                "os" -> FilledTheme
                "sn" -> TintedTheme
                "az" -> UnderlinedTheme
                else -> throw UnsupportedFlavorException(flavor)
            }
        }
    }
}
