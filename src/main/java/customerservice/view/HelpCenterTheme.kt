/*
 * Picks one of five fixed color and typography sets for the help center, based on the flavor
 * string read from GroupAppTheme. The constructor is private and the class is open, so only the
 * nested private objects can extend it. Callers get an instance only through current, which
 * returns one of those objects. Because current has a @Composable getter, it can only be read
 * during composition.
 */
package customerservice.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import core.CoreColors
import core.CoreTypography
import app.flight.theme.FlightColors
import app.flight.theme.bodyMedium
import app.theme.AppColors
import app.theme.AppTypography
import app.theme2.GroupAppTheme
import app.theme3.labelSmall
import app.theme3.surfaceColor
import app.theme3.whiteColor
import app.theme5.LightColors
import app.theme5.Typography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

internal open class HelpCenterTheme private constructor(
    val backgroundColor: Color,
    val feedbackTheme: FeedbackTheme,
) {

    /**
     * Each flavor is an object, so its colors and its FeedbackTheme are built once and shared by
     * every read of current.
     */
    private object FlavorThemeA : HelpCenterTheme(
        backgroundColor = FlightColors.background,
        feedbackTheme = FeedbackTheme(
            inlineFeedbackBackgroundColor = FlightColors.white,
            inlineTextStyle = bodyMedium,
        )
    )

    private object FlavorThemeC : HelpCenterTheme(
        backgroundColor = CoreColors.background,
        feedbackTheme = FeedbackTheme(
            inlineFeedbackBackgroundColor = CoreColors.surface,
            inlineTextStyle = CoreTypography.bodyStyle,
        )
    )

    private object FlavorThemeD : HelpCenterTheme(
        backgroundColor = whiteColor,
        feedbackTheme = FeedbackTheme(
            inlineFeedbackBackgroundColor = surfaceColor,
            inlineTextStyle = labelSmall,
        )
    )

    private object FlavorThemeE : HelpCenterTheme(
        backgroundColor = LightColors.background,
        feedbackTheme = FeedbackTheme(
            inlineFeedbackBackgroundColor = LightColors.surfaceContainerLow,
            inlineTextStyle = Typography.titleSmall,
        )
    )

    private object FlavorThemeF : HelpCenterTheme(
        backgroundColor = AppColors.background,
        feedbackTheme = FeedbackTheme(
            inlineFeedbackBackgroundColor = AppColors.surface,
            inlineTextStyle = AppTypography.labelSmall,
        )
    )

    companion object {
        val current: HelpCenterTheme @Composable get() {
            // Maps flavor codes to themes. For example, "lx" gives FlavorThemeD, with a whiteColor
            // background and labelSmall inline text. Any code not listed throws
            // UnsupportedFlavorException, so each new flavor needs its own branch here.
            return when (GroupAppTheme.flavor) {
                "az" -> FlavorThemeA
                "lh" -> FlavorThemeC
                "lx" -> FlavorThemeD
                "os" -> FlavorThemeE
                "sn" -> FlavorThemeF
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
        }
    }

}
