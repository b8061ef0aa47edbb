/*
 * Chooses the title text style and color for the all-offers card from the app flavor. Each
 * subclass is a singleton built from one flavor's typography and color helpers. The companion's
 * composable getter picks one of these singletons by matching GroupAppTheme.flavor.
 */
package home.talterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import app.flight.theme.AppTypography
import app.flight.theme.FlightColors
import app.theme2.LhColors
import app.theme2.LhTypography
import app.theme3.displayMediumAlt
import app.theme3.getBlackColor
import app.theme4.SnColors
import app.theme4.Snt
import app.theme5.Typography
import app.theme5.LightColors

sealed class TalteRioAllOffersTheme private constructor(
    val textStyle: TextStyle,
    val textColor: Color
) {

    data object AzTalteRioAllOffersTheme : TalteRioAllOffersTheme(
        textStyle = AppTypography.getLabelMedium(),
        textColor = FlightColors.Black
    )

    data object LhTalteRioAllOffersTheme : TalteRioAllOffersTheme(
        textStyle = LhTypography.getCardTitleStyle(),
        textColor = LhColors.getCardTextColor()
    )

    data object LxTalteRioAllOffersTheme : TalteRioAllOffersTheme(
        textStyle = displayMediumAlt,
        textColor = getBlackColor()
    )

    data object OsTalteRioAllOffersTheme : TalteRioAllOffersTheme(
        textStyle = Typography.getLabelMedium(),
        textColor = LightColors.getSurfaceTint()
    )

    data object SnTalteRioAllOffersTheme : TalteRioAllOffersTheme(
        textStyle = Snt.getCardTitleStyle(),
        textColor = SnColors.getCardTextColor()
    )

    companion object {
        // Picks the theme matching the current app flavor
        val value: TalteRioAllOffersTheme
            @Composable
            get() = when (GroupAppTheme.flavor) {
                "az" -> AzTalteRioAllOffersTheme
                "lh" -> LhTalteRioAllOffersTheme
                "lx" -> LxTalteRioAllOffersTheme
                "os" -> OsTalteRioAllOffersTheme
                "sn" -> SnTalteRioAllOffersTheme
                else -> {
                    // A flavor string outside the five listed, including the same letters in a
                    // different case such as "LH", throws instead of falling back to a default.
                    throw UnsupportedFlavorException(GroupAppTheme.flavor)
                }
            }
    }
}
