/*
 * Supplies the per-flavor look of a service center box: corner radius, container and icon colors,
 * a title case flag, and text styles for title, description and disclaimer. A sealed base holds
 * the values, and five private singleton objects fill them from their flavor's theme. Callers
 * reach a style only through current(), which maps the build flavor string to one object.
 */
package app.servicecenter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Subclasses set the fields at construction. iconColor would fall back to Color.Unspecified and
 * titleUpperCase to false, but all five styles shown set both.
 */
sealed class ServiceCenterBoxStyle(
    val containerRadius: Dp,
    val containerColor: Color,
    val iconColor: Color = Color.Unspecified,
    val titleTextStyle: TextStyle,
    val titleUpperCase: Boolean = false,
    val descriptionTextStyle: TextStyle,
    val disclaimerTextStyle: TextStyle,
) {

    /**
     * A flavor outside the five keys throws UnsupportedFlavorException with the flavor name, so a
     * new flavor needs both a branch here and its own style object.
     */
    companion object {
        // Picks the style of the flavor the app was built for.
        @Composable
        fun current(): ServiceCenterBoxStyle =
            when (GroupAppTheme.getFlavor()) {
                "az" -> AzStyle
                "lh" -> LhStyle
                "lx" -> LxStyle
                "sn" -> SnStyle
                "os" -> OsStyle
                else -> throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
            }
    }

    /**
     * copy() keeps each theme text style and replaces only its color, here black for description
     * and disclaimer. The title is shown uppercased.
     */
    private object AzStyle : ServiceCenterBoxStyle(
        containerRadius = 4.dp,
        containerColor = app.theme.az.white,
        iconColor = app.theme.az.error,
        titleTextStyle = app.theme.az.headlineMedium,
        titleUpperCase = true,
        descriptionTextStyle = app.theme.az.bodySmall.copy(color = app.theme.az.black),
        disclaimerTextStyle = app.theme.az.labelMedium.copy(color = app.theme.az.black),
    )

    /**
     * The primary color serves for the icon and both smaller texts. The title keeps its theme
     * color and case.
     */
    private object LhStyle : ServiceCenterBoxStyle(
        containerRadius = 4.dp,
        containerColor = app.theme.lh.surface,
        iconColor = app.theme.lh.primary,
        titleTextStyle = app.theme.lh.titleMedium,
        titleUpperCase = false,
        descriptionTextStyle = app.theme.lh.bodySmall
            .copy(
                color = app.theme.lh.primary,
            ),
        disclaimerTextStyle = app.theme.lh.labelSmall
            .copy(
                color = app.theme.lh.primary,
            ),
    )

    /**
     * A radius of 0 dp gives square corners. The description takes a label style and the
     * disclaimer a body style, the reverse of the Az, Lh and Os pairing.
     */
    private object LxStyle : ServiceCenterBoxStyle(
        containerRadius = 0.dp,
        containerColor = app.theme.lx.whiteColor,
        iconColor = app.theme.lx.blackColor,
        titleTextStyle = app.theme.lx.headlineLarge,
        titleUpperCase = false,
        descriptionTextStyle = app.theme.lx.labelLarge
            .copy(
                color = app.theme.lx.blackColor,
            ),
        disclaimerTextStyle = app.theme.lx.bodyLarge
            .copy(
                color = app.theme.lx.blackColor,
            ),
    )

    /**
     * Also square-cornered. Both smaller texts take surfaceTint as their color.
     */
    private object OsStyle : ServiceCenterBoxStyle(
        containerRadius = 0.dp,
        containerColor = app.theme.os.surfaceContainerLow,
        iconColor = app.theme.os.inverseSurfaceTone,
        titleTextStyle = app.theme.os.headlineMedium,
        titleUpperCase = false,
        descriptionTextStyle = app.theme.os.bodySmall
            .copy(
                color = app.theme.os.surfaceTint,
            ),
        disclaimerTextStyle = app.theme.os.labelMedium
            .copy(
                color = app.theme.os.surfaceTint,
            ),
    )

    /**
     * At 5 dp this is the largest radius. Both smaller texts use body styles colored with the
     * theme background, and the title is uppercased.
     */
    private object SnStyle : ServiceCenterBoxStyle(
        containerRadius = 5.dp,
        containerColor = app.theme.sn.surface,
        iconColor = app.theme.sn.primary,
        titleTextStyle = app.theme.sn.titleLarge,
        titleUpperCase = true,
        descriptionTextStyle = app.theme.sn.bodyMedium
            .copy(
                color = app.theme.sn.background,
            ),
        disclaimerTextStyle = app.theme.sn.bodySmall
            .copy(
                color = app.theme.sn.background,
            ),
    )

}
