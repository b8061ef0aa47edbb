/*
 * Bundles the text styles and tints the widget draws with, using one fixed object per app flavor.
 * Composables read TaltaRoTheme.current or current(), which picks the object from the flavor
 * string that GroupAppTheme reports. In every flavor, informationTextStyle uses the same style as
 * subtitleBoldTextStyle.
 */
package taltaro

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightColors
import aztheme.getBodyMedium
import aztheme.getBodySmall
import aztheme.getHeadlineMedium
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.LhColors
import lhtheme.LhTypography
import lxtheme.getBlackColor
import lxtheme.getHeadlineLarge
import lxtheme.getLabelLarge
import lxtheme.getLabelSmall
import lxtheme.getSecondaryColor
import lxtheme.getSurfaceVariantColor
import app.theme5.LightColors
import app.theme5.Typography
import sntheme.AppColors
import sntheme.AppTypography
import app.theme2.GroupAppTheme

/**
 * The private constructor means only the nested flavor objects can create instances, so the set of
 * themes is limited to the five declared here.
 */
open class TaltaRoTheme private constructor(
    val titleTextStyle: TextStyle,
    val subtitleTextStyle: TextStyle,
    val subtitleBoldTextStyle: TextStyle,
    val informationTextStyle: TextStyle,
    val activeTint: Color,
    val inactiveTint: Color,
    val informationTextColor: Color,
) {
    object LhTheme : TaltaRoTheme(
        titleTextStyle = LhTypography.title,
        subtitleTextStyle = LhTypography.subtitle,
        subtitleBoldTextStyle = LhTypography.subtitleBold,
        informationTextStyle = LhTypography.subtitleBold,
        activeTint = LhColors.activeTint,
        inactiveTint = LhColors.inactiveTint,
        informationTextColor = LhColors.informationTextColor,
    )

    /**
     * These getter calls run once, when the object is first accessed, and their results are kept
     * for the object's lifetime.
     */
    object LxTheme : TaltaRoTheme(
        titleTextStyle = getHeadlineLarge(),
        subtitleTextStyle = getLabelLarge(),
        subtitleBoldTextStyle = getLabelSmall(),
        informationTextStyle = getLabelSmall(),
        activeTint = getBlackColor(),
        inactiveTint = getSurfaceVariantColor(),
        informationTextColor = getSecondaryColor(),
    )

    object OsTheme : TaltaRoTheme(
        titleTextStyle = Typography.headlineMedium,
        subtitleTextStyle = Typography.bodySmall,
        subtitleBoldTextStyle = Typography.titleSmall,
        informationTextStyle = Typography.titleSmall,
        activeTint = LightColors.surfaceTint,
        inactiveTint = LightColors.surfaceVariantTone,
        informationTextColor = LightColors.inverseSurfaceTone,
    )

    object AzTheme : TaltaRoTheme(
        titleTextStyle = getHeadlineMedium(),
        subtitleTextStyle = getBodySmall(),
        subtitleBoldTextStyle = getBodyMedium(),
        informationTextStyle = getBodyMedium(),
        activeTint = FlightColors.surfaceTint,
        inactiveTint = FlightColors.surfaceVariant,
        informationTextColor = FlightColors.error,
    )

    object SnTheme : TaltaRoTheme(
        titleTextStyle = AppTypography.headline,
        subtitleTextStyle = AppTypography.body,
        subtitleBoldTextStyle = AppTypography.label,
        informationTextStyle = AppTypography.label,
        activeTint = AppColors.activeTint,
        inactiveTint = AppColors.inactiveTint,
        informationTextColor = AppColors.informationTextColor,
    )

    companion object {
        /** The current flavor's theme, as the widget composables read it. */
        val current: TaltaRoTheme
            // The JvmName rename is needed because this getter would otherwise compile to
            // getCurrent() and clash on the JVM with the function of that name below.
            @Composable @JvmName("currentTheme") get() = getCurrent()

        /** The same, for callers that ask for it as a call. */
        @Composable
        fun current(): TaltaRoTheme = getCurrent()

        // Maps the flavor string to its object, so "os" gives OsTheme. Any other string, including
        // a different case such as "LH", throws UnsupportedFlavorException carrying that flavor.
        @Composable
        fun getCurrent(): TaltaRoTheme = when (GroupAppTheme.getFlavor()) {
            "lh" -> LhTheme
            "lx" -> LxTheme
            "os" -> OsTheme
            "az" -> AzTheme
            "sn" -> SnTheme
            else -> throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
        }
    }
}
