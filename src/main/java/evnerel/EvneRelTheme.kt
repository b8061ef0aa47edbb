/*
 * Gives each supported app flavor a fixed set of text colour, text style and leading and trailing
 * icon colours, each held in a singleton object of a sealed class. The composable value getter
 * matches the current flavor string to one of them each time it is read. EvneRel reads it once per
 * composition, and any other flavor throws.
 */
package evnerel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.blackColor
import app.flight.theme.labelSmall
// guess: the flavours' colours and styles nearest the names this theme imports
import app.theme3.headlineSmall
import app.theme3.primaryAccentColor
import app.theme2.GroupAppTheme
import app.theme3.primaryColor as iconPrimaryColor
import app.theme3.secondaryColor as iconSecondaryColor
import app.theme3.onSurfaceDarkColor as onSurfaceColor
import app.theme3.titleSmall
import app.theme.AppColors.red as accentColor
import app.theme.AppTypography.bodyMedium
import app.theme.AppColors.navy as secondaryContainerColor
import app.theme.AppColors.textPrimary as textPrimaryColor
import app.theme5.Typography.bodyLarge
import app.theme5.LightColors.Ink as contentColor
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
     * One accent colour serves the text and both icons.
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
     * Leading and trailing icons take different colours, unlike the single-colour AZ, LH and OS
     * themes.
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

    /**
     * Text, leading icon and trailing icon each get their own colour.
     */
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
             * Nothing is cached: every read re-evaluates the flavor. Matching is exact and
             * case-sensitive, so a value such as "LH" reaches the throwing branch. Being
             * composable, the getter can only be read from composable code.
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
