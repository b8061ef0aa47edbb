package evnerel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.blackColor
import app.flight.theme.labelSmall
import app.theme.headlineSmall
import app.theme.primaryAccentColor
import app.theme2.GroupAppTheme
import app.theme3.iconPrimaryColor
import app.theme3.iconSecondaryColor
import app.theme3.onSurfaceColor
import app.theme3.titleSmall
import app.theme4.accentColor
import app.theme4.bodyMedium
import app.theme4.secondaryContainerColor
import app.theme4.textPrimaryColor
import app.theme5.Typography.bodyLarge
import app.theme5.contentColor
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * A set of parameters defining the [EvneRel].
 */
sealed class EvneRelTheme(
    val textForegroundColor: Color,
    val textStyle: TextStyle,
    val leadingIconColor: Color,
    val trailingIconColor: Color,
) {

    /**
     * Each variant is a singleton, so every teaser on a flavor shares one instance. Equality and
     * toString come from the data object.
     */
    data object AzEvneRelTheme : EvneRelTheme(
        textForegroundColor = primaryAccentColor,
        textStyle = headlineSmall,
        leadingIconColor = primaryAccentColor,
        trailingIconColor = primaryAccentColor,
    )

    data object LhEvneRelTheme : EvneRelTheme(
        textForegroundColor = blackColor,
        textStyle = labelSmall,
        leadingIconColor = blackColor,
        trailingIconColor = blackColor,
    )

    /**
     * This theme and Sn are the only ones whose leading and trailing icons take different colors.
     */
    data object LxEvneRelTheme : EvneRelTheme(
        textForegroundColor = onSurfaceColor,
        textStyle = titleSmall,
        leadingIconColor = iconPrimaryColor,
        trailingIconColor = iconSecondaryColor,
    )

    data object OsEvneRelTheme : EvneRelTheme(
        textForegroundColor = contentColor,
        textStyle = bodyLarge,
        leadingIconColor = contentColor,
        trailingIconColor = contentColor,
    )

    data object SnEvneRelTheme : EvneRelTheme(
        textForegroundColor = textPrimaryColor,
        textStyle = bodyMedium,
        leadingIconColor = secondaryContainerColor,
        trailingIconColor = accentColor,
    )

    companion object {
        /**
         * The theme for the current [GroupAppTheme.flavor].
         *
         * @throws UnsupportedFlavorException if the flavor has no theme.
         */
        val value: EvneRelTheme
            /**
             * The getter is composable, so the theme can only be read during composition. Flavor
             * keys must match exactly, including case. Any other flavor throws rather than falling
             * back to a default theme.
             */
            @Composable
            get() = when (GroupAppTheme.flavor) {
                "lh" -> LhEvneRelTheme
                "sn" -> SnEvneRelTheme
                "os" -> OsEvneRelTheme
                "az" -> AzEvneRelTheme
                "lx" -> LxEvneRelTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
    }
}
