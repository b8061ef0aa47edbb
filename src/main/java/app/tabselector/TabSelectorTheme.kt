/*
 * Holds the colors, text styles, sizes and click indication for a tab selector, with one preset
 * for each app flavor. Constructor defaults derive the unselected, background and indicator values
 * from the selected ones, so each preset sets only what differs. The companion's getCurrent
 * switches on GroupAppTheme.flavor and calls the matching private builder. It is composable, so it
 * must be called from a composition, because the builders read LocalIndication.current.
 */
package app.tabselector

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.flight.theme.FlightColors
import app.flight.theme.bodyLarge
import app.flight.theme.titleSmall
import app.theme.AppColors
import app.theme.AppTypography
import app.theme2.GroupAppTheme
import app.theme3.getBlackColor
import app.theme3.getHeadlineLarge
import app.theme3.getPrimaryColor
import app.theme3.getSecondaryColor
import app.theme3.getTitleMedium
import app.theme3.getWhiteColor
import app.theme5.LightColors
import app.theme5.Typography
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import app.theme4.LhColors
import app.theme4.LhTypography
import androidx.compose.ui.text.TextStyle

/**
 * Defaults may refer to earlier parameters. If unselectedTextStyle is left out, it reuses
 * selectedTextStyle. If unselectedBackgroundColor or backgroundColor is left out, it reuses
 * selectedBackgroundColor. If tabIndicatorColor is left out, it follows selectedTextColor.
 * boxClickIndication comes last and has no default, so callers name it. For example, osTheme sets
 * no unselected style, so both states use Typography.titleMedium.
 */
open class TabSelectorTheme(
    val selectedTextColor: Color,
    val unselectedTextColor: Color,

    val selectedBackgroundColor: Color,
    val selectedTextStyle: TextStyle,

    val unselectedTextStyle: TextStyle = selectedTextStyle,
    val unselectedBackgroundColor: Color = selectedBackgroundColor,

    val backgroundColor: Color = selectedBackgroundColor,

    val tabIndicatorColor: Color = selectedTextColor,
    val tabIndicatorHeight: Dp = 4.dp,

    val selectedBorderColor: Color = Color.Transparent,
    val unselectedBorderColor: Color = Color.Transparent,

    val uppercaseText: Boolean = false,
    val roundedCorners: Dp = 0.dp,
    val borderWidth: Dp = 0.dp,
    val horizontalPadding: Dp = 0.dp,
    val verticalTextPadding: Dp = 0.dp,
    val paddingBetweenItems: Dp = 0.dp,
    val height: Dp = 54.dp,

    val boxClickIndication: Indication?
) {
    /**
     * Any flavor string without its own branch throws UnsupportedFlavorException, so a new flavor
     * needs its own case and builder here.
     */
    companion object {
        // Picks the theme matching the current app flavor
        @Composable
        fun getCurrent(): TabSelectorTheme = when (GroupAppTheme.flavor) {
            "az" -> azTheme()
            "lh" -> lhTheme()
            "lx" -> lxTheme()
            "os" -> osTheme()
            "sn" -> snTheme()
            else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
        }

        /**
         * Sets a separate unselected style but keeps every default size, so the indicator is 4dp
         * tall in the tertiary color and no borders are drawn.
         */
        @Composable
        private fun azTheme(): TabSelectorTheme = TabSelectorTheme(
            selectedTextColor = FlightColors.tertiary,
            unselectedTextColor = FlightColors.onSurface,
            selectedBackgroundColor = FlightColors.inverseSurface,
            selectedTextStyle = bodyLarge,
            unselectedTextStyle = titleSmall,
            boxClickIndication = LocalIndication.current
        )

        /**
         * Reads its colors and styles from function calls, and the indicator follows the selected
         * text color.
         */
        @Composable
        private fun lhTheme(): TabSelectorTheme = TabSelectorTheme(
            selectedTextColor = LhColors.tabSelectedText(),
            unselectedTextColor = LhColors.tabUnselectedText(),
            selectedBackgroundColor = LhColors.tabBackground(),
            selectedTextStyle = LhTypography.tabSelected(),
            unselectedTextStyle = LhTypography.tabUnselected(),
            boxClickIndication = LocalIndication.current
        )

        /**
         * Overrides the indicator color with the primary color instead of the text color, and
         * shows labels in uppercase.
         */
        @Composable
        private fun lxTheme(): TabSelectorTheme = TabSelectorTheme(
            selectedTextColor = getBlackColor(),
            unselectedTextColor = getSecondaryColor(),
            selectedBackgroundColor = getWhiteColor(),
            selectedTextStyle = getHeadlineLarge(),
            unselectedTextStyle = getTitleMedium(),
            tabIndicatorColor = getPrimaryColor(),
            uppercaseText = true,
            boxClickIndication = LocalIndication.current
        )

        /**
         * Uses a thinner 2dp indicator, and its selected style also applies to unselected tabs.
         */
        @Composable
        private fun osTheme(): TabSelectorTheme = TabSelectorTheme(
            selectedTextColor = LightColors.primaryFixed,
            unselectedTextColor = LightColors.surfaceTint,
            selectedBackgroundColor = LightColors.surfaceContainerLow,
            selectedTextStyle = Typography.titleMedium,
            tabIndicatorHeight = 2.dp,
            uppercaseText = true,
            boxClickIndication = LocalIndication.current
        )

        /**
         * Replaces the underline with bordered boxes that have 5dp rounded corners. The indicator
         * is transparent and 0dp tall. Selected boxes fill with accent behind onAccent text, and
         * unselected boxes swap those two colors. It passes null instead of the ambient
         * indication.
         */
        @Composable
        private fun snTheme(): TabSelectorTheme = TabSelectorTheme(
            selectedTextColor = AppColors.onAccent(),
            unselectedTextColor = AppColors.accent(),
            selectedBackgroundColor = AppColors.accent(),
            selectedTextStyle = AppTypography.tabLabel(),
            unselectedBackgroundColor = AppColors.onAccent(),
            backgroundColor = AppColors.background(),
            tabIndicatorColor = Color.Transparent,
            tabIndicatorHeight = 0.dp,
            selectedBorderColor = AppColors.accent(),
            unselectedBorderColor = AppColors.accent(),
            roundedCorners = 5.dp,
            borderWidth = 1.dp,
            horizontalPadding = 24.dp,
            verticalTextPadding = 2.dp,
            paddingBetweenItems = 4.dp,
            boxClickIndication = null
        )
    }
}
