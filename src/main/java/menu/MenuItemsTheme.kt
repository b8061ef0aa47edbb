/*
 * Holds per-flavor styling for menu rows and picks the set that matches the app's build flavor.
 * Each flavor is a private singleton subclass that fills the constructor with its own colors, text
 * styles and icons, so callers never build a theme themselves. Instead they read
 * MenuItemsTheme.value, or current() and moreMainScreenTheme(), which return the same object, from
 * composable code. Rows such as MenuNonExpandableItem then pull single fields from it. The five
 * themes use the same drawable ids for end and expandable icons and differ in colors and
 * typography. Only sn turns on dashed separators and uppercase headers, and only lx sets a
 * sub-item icon.
 */
package menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightColors
import app.flight.theme.bodyLarge
import app.flight.theme.headlineMedium
import app.flight.theme.titleSmall
import app.res.DrawableRes
import app.theme.AppColors
import app.theme.AppTypography
import app.theme2.GroupAppTheme
import app.theme3.blackColor
import app.theme3.headlineLarge
import app.theme3.primaryColor
import app.theme3.secondaryColor
import app.theme3.titleLarge
import app.theme3.whiteColor
import app.theme4.LhColors
import app.theme4.LhTypography
import app.theme5.LightColors
import app.theme5.OsTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Theme configuration for menu items.
 *
 * Defines styling for different hierarchical levels of menu items:
 * 1. First layer expandable items
 * 2. Second layer items (expandable and non-expandable)
 * 3. Sub-items in second layer
 */
open class MenuItemsTheme(
    val backgroundColor: Color,
    val regularItemStyle: TextStyle,
    val dashedSeparator: Boolean = false,
    val headerStyle: TextStyle,
    val uppercaseHeader: Boolean,
    // First layer styling props
    private val firstLayerStartIconColor: Color,
    private val firstLayerEndIcon: IconState? = null,
    private val firstLayerUpperCase: Boolean = false,
    // second layer non expandable item styling props
    val secondLayerNonExpandableIconColor: Color,
    val secondLayerNonExpandableEndIcon: IconState? = null,
    // second layer expandable item styling props
    val secondLayerExpandedItemStyle: TextStyle,
    val secondLayerExpandableExpandedBackgroundColor: Color,
    val secondLayerExpandableEndIcon: Int,
    val secondLayerExpandableEndIconColor: Color,
    val subItemStyle: TextStyle,
    // sub item styling props
    val subItemLayerIcon: IconState? = null,
) {

    /**
     * The lookup matches the string GroupAppTheme.flavor exactly, and case-sensitively, against
     * five codes. Any other value throws UnsupportedFlavorException instead of falling back to a
     * default theme, so adding a flavor needs both a new branch here and a matching theme object.
     * The theme objects are Kotlin objects, so each is built on first access. As a result, only
     * the branch actually taken initialises its theme, and later reads return that same instance.
     * For example, with flavor "lx" only LxTheme is ever constructed, and its whiteColor
     * background and primaryColor sub-item icon apply to every menu row.
     */
    companion object {
        /**
         * Gets the appropriate theme based on the current flavor.
         */
        val value: MenuItemsTheme
            /**
             * The getter is composable, so it can be read only inside composition. It runs the
             * when on every read and does not cache, but because each branch returns a singleton,
             * repeated reads give the identical object while the flavor stays the same.
             * Constructor defaults matter here. A theme that omits dashedSeparator or
             * firstLayerUpperCase gets false, and one that omits an IconState field gets null.
             * Callers must then skip that icon, as MenuNonExpandableItem does with a null end
             * icon. In the shown themes only subItemLayerIcon is left null, and it is null in
             * every theme except lx.
             */
            @Composable
            get() = when (GroupAppTheme.flavor) {
                "az" -> AzTheme
                "lh" -> LhTheme
                "lx" -> LxTheme
                "os" -> OsTheme
                "sn" -> SnTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }

        /** The theme of the current flavor (the same as [value]). */
        @Composable
        fun current(): MenuItemsTheme = value

        /** The theme of the more menu's main screen: the current flavor's theme. */
        @Composable
        fun moreMainScreenTheme(): MenuItemsTheme = value
    }

    /**
     * Theme for the "az" flavor.
     */
    private object AzTheme : MenuItemsTheme(
        backgroundColor = Color.Transparent,
        regularItemStyle = bodyLarge.copy(color = FlightColors.error),
        headerStyle = headlineMedium,
        uppercaseHeader = false,
        firstLayerStartIconColor = FlightColors.tertiary,
        firstLayerEndIcon = IconState(
            DrawableRes.endIcon,
            FlightColors.error,
        ),
        secondLayerNonExpandableIconColor = FlightColors.error,
        secondLayerNonExpandableEndIcon = IconState(
            DrawableRes.endIcon,
            FlightColors.error,
        ),
        secondLayerExpandedItemStyle = bodyLarge.copy(
            color = FlightColors.error,
        ),
        secondLayerExpandableExpandedBackgroundColor = Color.Transparent,
        secondLayerExpandableEndIcon = DrawableRes.expandableEndIcon,
        secondLayerExpandableEndIconColor = FlightColors.error,
        subItemStyle = titleSmall.copy(
            color = FlightColors.error,
        ),
    )

    /**
     * Theme for the "lh" flavor.
     */
    private object LhTheme : MenuItemsTheme(
        backgroundColor = Color.Transparent,
        regularItemStyle = LhTypography.body.copy(color = LhColors.onSurface),
        headerStyle = LhTypography.header,
        uppercaseHeader = false,
        firstLayerStartIconColor = LhColors.iconTint,
        firstLayerEndIcon = IconState(
            DrawableRes.endIcon,
            LhColors.onSurface,
        ),
        secondLayerNonExpandableIconColor = LhColors.onSurface,
        secondLayerNonExpandableEndIcon = IconState(
            DrawableRes.endIcon,
            LhColors.onSurface,
        ),
        secondLayerExpandedItemStyle = LhTypography.body.copy(
            color = LhColors.onSurface,
        ),
        secondLayerExpandableExpandedBackgroundColor = Color.Transparent,
        secondLayerExpandableEndIcon = DrawableRes.expandableEndIcon,
        secondLayerExpandableEndIconColor = LhColors.onSurface,
        subItemStyle = LhTypography.caption.copy(color = LhColors.onSurface),
    )

    /**
     * Theme for the "lx" flavor.
     */
    private object LxTheme : MenuItemsTheme(
        backgroundColor = whiteColor,
        regularItemStyle = titleLarge.copy(color = secondaryColor),
        headerStyle = headlineLarge,
        uppercaseHeader = false,
        firstLayerStartIconColor = blackColor,
        firstLayerEndIcon = IconState(
            DrawableRes.endIcon,
            secondaryColor,
        ),
        secondLayerNonExpandableIconColor = secondaryColor,
        secondLayerNonExpandableEndIcon = IconState(
            DrawableRes.endIcon,
            secondaryColor,
        ),
        secondLayerExpandedItemStyle = titleLarge.copy(
            color = primaryColor,
        ),
        secondLayerExpandableExpandedBackgroundColor = whiteColor,
        secondLayerExpandableEndIcon = DrawableRes.expandableEndIcon,
        secondLayerExpandableEndIconColor = primaryColor,
        subItemStyle = titleLarge.copy(
            color = secondaryColor,
        ),
        subItemLayerIcon = IconState(DrawableRes.subItemIcon, primaryColor),
    )

    /**
     * Theme for the "os" flavor.
     */
    private object OsTheme : MenuItemsTheme(
        backgroundColor = LightColors.surfaceContainerLow,
        regularItemStyle = OsTypography.bodyMedium.copy(
            color = LightColors.inverseSurfaceTone,
        ),
        headerStyle = OsTypography.headlineMedium,
        uppercaseHeader = false,
        firstLayerStartIconColor = LightColors.surfaceTint,
        firstLayerEndIcon = IconState(
            DrawableRes.endIcon,
            LightColors.inverseSurfaceTone,
        ),
        secondLayerNonExpandableIconColor = LightColors.inverseSurfaceTone,
        secondLayerNonExpandableEndIcon = IconState(
            DrawableRes.endIcon,
            LightColors.inverseSurfaceTone,
        ),
        secondLayerExpandedItemStyle = OsTypography.titleMedium.copy(
            color = LightColors.inverseSurfaceTone,
        ),
        secondLayerExpandableExpandedBackgroundColor = LightColors.surfaceContainerLow,
        secondLayerExpandableEndIcon = DrawableRes.expandableEndIcon,
        secondLayerExpandableEndIconColor = LightColors.inverseSurfaceTone,
        subItemStyle = OsTypography.bodyMedium.copy(
            color = LightColors.inverseSurfaceTone,
        ),
    )

    /**
     * Theme for the "sn" flavor.
     */
    private object SnTheme : MenuItemsTheme(
        backgroundColor = AppColors.background,
        regularItemStyle = AppTypography.small.copy(color = AppColors.onSurface),
        dashedSeparator = true,
        headerStyle = AppTypography.label,
        uppercaseHeader = true,
        firstLayerStartIconColor = AppColors.surface,
        firstLayerEndIcon = IconState(
            DrawableRes.endIcon,
            AppColors.onSurface,
        ),
        firstLayerUpperCase = true,
        secondLayerNonExpandableIconColor = AppColors.onSurface,
        secondLayerNonExpandableEndIcon = IconState(
            DrawableRes.endIcon,
            AppColors.onSurface,
        ),
        secondLayerExpandedItemStyle = AppTypography.body.copy(color = AppColors.onSurface),
        secondLayerExpandableExpandedBackgroundColor = AppColors.background,
        secondLayerExpandableEndIcon = DrawableRes.expandableEndIcon,
        secondLayerExpandableEndIconColor = AppColors.onSurface,
        subItemStyle = AppTypography.small.copy(color = AppColors.onSurface),
    )
}
