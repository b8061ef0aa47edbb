/*
 * Supplies the font color for OfferBadge by choosing one of five fixed singleton themes from the
 * current app flavor. Each nested object is a subclass instance bound to one palette color, and
 * the companion's value getter maps the flavor to one of them.
 */
package app.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.flight.theme.FlightColors
import app.theme.AppColors
import app.theme2.GroupAppTheme
import app.theme3.whiteColor
import app.theme4.BrandColors
import app.theme5.LightColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class OfferBadgeTheme(
    val fontColor: Color
) {
    object TertiaryTheme : OfferBadgeTheme(FlightColors.tertiary)

    object SurfaceTheme : OfferBadgeTheme(BrandColors.surface)

    object WhiteTheme : OfferBadgeTheme(whiteColor)

    object SurfaceContainerLowTheme : OfferBadgeTheme(LightColors.surfaceContainerLow)

    object ScrimTheme : OfferBadgeTheme(AppColors.scrim)

    companion object {
        val value: OfferBadgeTheme
            @Composable
            get() {
                // Picks the badge theme by the current app flavor key
                return when (GroupAppTheme.flavor) {
                    "az" -> TertiaryTheme
                    "lh" -> SurfaceTheme
                    "lx" -> WhiteTheme
                    "os" -> SurfaceContainerLowTheme
                    "sn" -> ScrimTheme
                    else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
                }
            }
    }
}
