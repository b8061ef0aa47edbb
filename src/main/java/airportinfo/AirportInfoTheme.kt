/*
 * Chooses, per app flavor, which typography style AirportInfo uses for city names. get reads the
 * flavor from AppTheme unless one is passed, and throws UnsupportedFlavorException for anything
 * other than the five listed codes.
 */
package airportinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import theme.AppTheme
import theme.az.TmAzTypography
import theme.lh.TmLhTypography
import theme.lx.TmLxTypography
import theme.os.TmOsTypography
import theme.sn.TmSnTypography

open class AirportInfoTheme(
    val cityNameTextStyle: TextStyle
) {
    companion object {
        @Composable
        fun get(flavor: String = AppTheme.getFlavor()): AirportInfoTheme {
            return when (flavor) {
                "az" -> AzTheme
                "lh" -> LhTheme
                "lx" -> LxTheme
                "os" -> OsTheme
                "sn" -> SnTheme
                else -> throw UnsupportedFlavorException(flavor)
            }
        }
    }

    /**
     * Each style getter runs once, when its object is first used, and its TextStyle is reused
     * after that. The objects are private, so get is the only way to obtain one.
     */
    private object AzTheme : AirportInfoTheme(cityNameTextStyle = TmAzTypography.getBodyMedium())
    private object LhTheme : AirportInfoTheme(cityNameTextStyle = TmLhTypography.getCityNameStyle())
    private object LxTheme : AirportInfoTheme(cityNameTextStyle = TmLxTypography.getLabelSmall())
    private object OsTheme : AirportInfoTheme(cityNameTextStyle = TmOsTypography.getTitleSmall())
    private object SnTheme : AirportInfoTheme(cityNameTextStyle = TmSnTypography.getCityNameStyle())
}
