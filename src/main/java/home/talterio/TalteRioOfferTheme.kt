/*
 * Maps the app's flavor string to one of five fixed bundles of background color, text styles and
 * text colors used by the offer card. The sealed class holds the values, and each data object
 * fills them from its flavor's theme tokens. The companion's composable getter picks the object.
 * textColor is private and serves only as the default for priceTextColor.
 */
package home.talterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.AppBodyMedium
import app.theme.AppHeadlineLarge
import app.theme.AppLabelLarge
import app.theme.AppOnSurface
import app.theme.AppSurface
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import theme.az.AzBlack
import theme.az.AzBodySmall
import theme.az.AzHeadlineLarge
import theme.az.AzHeadlineMedium
import theme.az.AzWhite
import theme.lh.LhBodyLarge
import theme.lh.LhBodySmall
import theme.lh.LhHeadlineLarge
import theme.lh.LhTextPrimary
import theme.lh.LhWhite
import theme.lx.LxBodyLarge
import theme.lx.LxHeadlineLarge
import theme.lx.LxLabelSmall
import theme.lx.LxPrimary
import theme.lx.LxWhite
import theme.os.OsDisplayMedium
import theme.os.OsLabelMedium
import theme.os.OsSurfaceContainerLow
import theme.os.OsSurfaceTint
import theme.os.OsTitleSmall

/**
 * Because textColor is private, its only use is as priceTextColor's default; a theme changes the
 * price color only by passing priceTextColor.
 */
sealed class TalteRioOfferTheme(
    val backgroundColor: Color,
    val cityTextStyle: TextStyle,
    val fromTextStyle: TextStyle,
    val priceTextStyle: TextStyle,
    private val textColor: Color,
    val priceTextColor: Color = textColor
) {
    /**
     * This is the only theme that overrides priceTextColor, so its label and price use LxPrimary
     * rather than AppOnSurface.
     */
    data object LxTalteRioOfferTheme : TalteRioOfferTheme(
        backgroundColor = LxWhite,
        cityTextStyle = LxHeadlineLarge,
        fromTextStyle = LxBodyLarge,
        priceTextStyle = LxLabelSmall,
        textColor = AppOnSurface,
        priceTextColor = LxPrimary
    )

    /**
     * Built from app-level tokens rather than flavor-specific ones.
     */
    data object SnTalteRioOfferTheme : TalteRioOfferTheme(
        backgroundColor = AppSurface,
        cityTextStyle = AppHeadlineLarge,
        fromTextStyle = AppBodyMedium,
        priceTextStyle = AppLabelLarge,
        textColor = AppOnSurface,
    )

    data object OsTalteRioOfferTheme : TalteRioOfferTheme(
        backgroundColor = OsSurfaceContainerLow,
        cityTextStyle = OsDisplayMedium,
        fromTextStyle = OsLabelMedium,
        priceTextStyle = OsTitleSmall,
        textColor = OsSurfaceTint,
    )

    data object LhTalteRioOfferTheme : TalteRioOfferTheme(
        backgroundColor = LhWhite,
        cityTextStyle = LhHeadlineLarge,
        fromTextStyle = LhBodyLarge,
        priceTextStyle = LhBodySmall,
        textColor = LhTextPrimary,
    )

    data object AzTalteRioOfferTheme : TalteRioOfferTheme(
        backgroundColor = AzWhite,
        cityTextStyle = AzHeadlineLarge,
        fromTextStyle = AzHeadlineMedium,
        priceTextStyle = AzBodySmall,
        textColor = AzBlack,
    )

    companion object {
        val value: TalteRioOfferTheme
            @Composable
            get() = when (GroupAppTheme.flavor) {
                "lx" -> LxTalteRioOfferTheme
                "sn" -> SnTalteRioOfferTheme
                "os" -> OsTalteRioOfferTheme
                "lh" -> LhTalteRioOfferTheme
                "az" -> AzTalteRioOfferTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
    }
}
