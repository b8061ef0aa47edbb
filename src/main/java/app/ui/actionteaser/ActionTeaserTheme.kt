/*
 * Maps the flavor string reported by GroupAppTheme to a fixed text style and tint colour for the
 * action teaser. Each supported flavor has one singleton subclass whose constructor arguments come
 * from that flavor's own typography and colour objects. The composable companion getter picks the
 * singleton, and ActionTeaser reads both fields from it.
 */
package app.ui.actionteaser

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightColors
import app.flight.theme.bodyMedium
import app.theme.AppColors
import app.theme.AppTypography
import app.theme3.labelSmall
import app.theme3.secondaryColor
import app.theme4.LhColors
import app.theme4.LhTypography
import app.theme5.LightColors
import app.theme5.Typography
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Sealed with five objects, so value can return only one of these; adding a flavor needs both a
 * new object and a new branch below.
 */
sealed class ActionTeaserTheme(val textStyle: TextStyle, val tintColor: Color) {

    data object SnActionTeaserTheme : ActionTeaserTheme(AppTypography.getTextStyle(), AppColors.getTintColor())

    data object AzActionTeaserTheme : ActionTeaserTheme(bodyMedium, FlightColors.getTertiary())

    data object LhActionTeaserTheme : ActionTeaserTheme(LhTypography.getTextStyle(), LhColors.getTintColor())

    data object LxActionTeaserTheme : ActionTeaserTheme(labelSmall, secondaryColor)

    data object OsActionTeaserTheme : ActionTeaserTheme(Typography.titleSmall, LightColors.getInverseSurfaceTone())

    companion object {
        val value: ActionTeaserTheme
            @Composable
            get() {
                // Flavor strings match exactly and case-sensitively, so "LH" falls through; any
                // unmatched value throws UnsupportedFlavorException carrying that value.
                return when (GroupAppTheme.getFlavor()) {
                    "sn" -> SnActionTeaserTheme
                    "az" -> AzActionTeaserTheme
                    "lh" -> LhActionTeaserTheme
                    "lx" -> LxActionTeaserTheme
                    "os" -> OsActionTeaserTheme
                    else -> throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
                }
            }
    }
}
