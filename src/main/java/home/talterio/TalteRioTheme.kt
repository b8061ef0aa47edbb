/*
 * Chooses the styling for the offers section's message text based on the app flavor. The value
 * property reads GroupAppTheme.flavor and maps each of five flavor codes to a singleton subclass.
 * Each subclass supplies a text style and a color from that flavor's own theme objects. An unknown
 * code throws UnsupportedFlavorException. The section title properties simply return the noOffers
 * pair.
 */
package home.talterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightColors
import app.flight.theme.LabelMedium
import app.theme.AppTypography
import app.theme.ExtraColors
import app.theme2.GroupAppTheme
import app.theme3.BlackColor
import app.theme3.BodyLarge
import app.theme5.LightColors
import app.theme5.Typography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.LhColors
import lhtheme.LhTypography

sealed class TalteRioTheme(
    val noOffersTextStyle: TextStyle,
    val noOffersTextColor: Color,
) {
    /** The offers section's message text ("no offers") reads these. */
    val sectionTitleTextStyle: TextStyle get() = noOffersTextStyle
    val sectionTitleColor: Color get() = noOffersTextColor

    companion object {
        val value: TalteRioTheme
            @Composable
            get() = when (GroupAppTheme.flavor) {
                "lh" -> LhTalteRioTheme
                "sn" -> SnTalteRioTheme
                "lx" -> LxTalteRioTheme
                "az" -> AzTalteRioTheme
                "os" -> OsTalteRioTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
    }

    /**
     * Each flavor is a data object, so there is one shared instance per flavor, and toString
     * prints its name.
     */
    data object LhTalteRioTheme : TalteRioTheme(
        noOffersTextStyle = LhTypography.noOffersText,
        noOffersTextColor = LhColors.noOffersText
    )

    data object SnTalteRioTheme : TalteRioTheme(
        noOffersTextStyle = AppTypography.noOffersText,
        noOffersTextColor = ExtraColors.noOffersText
    )

    data object LxTalteRioTheme : TalteRioTheme(
        noOffersTextStyle = BodyLarge,
        noOffersTextColor = BlackColor
    )

    data object AzTalteRioTheme : TalteRioTheme(
        noOffersTextStyle = LabelMedium,
        noOffersTextColor = FlightColors.black
    )

    data object OsTalteRioTheme : TalteRioTheme(
        noOffersTextStyle = Typography.labelMedium,
        noOffersTextColor = LightColors.surfaceTint
    )
}
