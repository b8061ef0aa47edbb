/*
 * Chooses the text styles and alignment for information pages by app flavor. getTheme reads the
 * flavor from GroupAppTheme and returns one of five singleton objects. Each object passes fixed
 * typography values into the shared constructor, and any other flavor string throws
 * UnsupportedFlavorException. Callers then read the five properties from whichever object comes
 * back.
 */
package app.information

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable
import app.flight.theme.bodySmall
import app.flight.theme.bodySmallForCard
import app.flight.theme.headlineMedium
import app.flight.theme.titleSmall
import app.theme2.GroupAppTheme
import app.theme.AppTypography
import app.theme3.displayMedium
import app.theme3.headlineLarge
import app.theme3.headlineMedium as lxHeadlineMedium
import app.theme3.titleMedium
import app.theme5.Typography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import typography.LhTypography
import androidx.compose.ui.text.TextStyle

/**
 * The constructor is private, so only the nested flavor objects can create instances and the set
 * of themes is fixed.
 */
open class InformationPageTheme private constructor(
    val titleTextStyle: TextStyle,
    val titleTextStyleForCard: TextStyle,
    val descriptionTextStyle: TextStyle,
    val descriptionTextStyleForCard: TextStyle,
    val textAlignment: TextAlign,
) {

    companion object {

        @Composable
        fun getTheme(): InformationPageTheme {
            // The flavor is read again in the else branch so the exception carries the unmatched
            // value; as a @Composable, getTheme can only be called from other composable code.
            return when (GroupAppTheme.getFlavor()) {
                "sn" -> SnThemeFlavor
                "os" -> OsThemeFlavor
                "lx" -> LxThemeFlavor
                "lh" -> LhThemeFlavor
                "az" -> AzThemeFlavor
                else -> throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
            }
        }
    }

    object SnThemeFlavor :
        InformationPageTheme(
            AppTypography.titleStyle,
            AppTypography.titleStyleForCard,
            AppTypography.descriptionStyle,
            AppTypography.descriptionStyleForCard,
            TextAlign.Center,
        )

    object OsThemeFlavor :
        InformationPageTheme(
            Typography.displayMedium,
            Typography.headlineMedium,
            Typography.bodyMedium,
            Typography.bodySmall,
            TextAlign.Center,
        )

    /**
     * lxHeadlineMedium is the import alias for app.theme3's headlineMedium, kept apart from
     * app.flight.theme's headlineMedium, which AzThemeFlavor uses.
     */
    object LxThemeFlavor :
        InformationPageTheme(
            displayMedium,
            headlineLarge,
            titleMedium,
            lxHeadlineMedium,
            TextAlign.Center,
        )

    /**
     * LhThemeFlavor and AzThemeFlavor align text to the start; the other three flavors center it.
     */
    object LhThemeFlavor :
        InformationPageTheme(
            LhTypography.title,
            LhTypography.titleForCard,
            LhTypography.description,
            LhTypography.descriptionForCard,
            TextAlign.Start,
        )

    /**
     * Styles are bound by position, so az gets titleSmall for titles and bodySmall for
     * descriptions exactly as listed.
     */
    object AzThemeFlavor :
        InformationPageTheme(
            titleSmall,
            headlineMedium,
            bodySmall,
            bodySmallForCard,
            TextAlign.Start,
        )
}
