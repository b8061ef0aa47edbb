/*
 * Supplies the title style, subtitle style and title tint for the service card, one set per app
 * flavor. Each of the five flavors is a singleton subclass built from that flavor's theme values.
 * fromFlavor maps a flavor string to one of these subclasses, and the card widget then reads the
 * three values through the getters.
 */
package servicecard.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import aztheme.azSubtitleTextStyle
import aztheme.azTitleTextStyle
import aztheme.azTitleTintColor
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.lhSubtitleTextStyle
import lhtheme.lhTitleTextStyle
import lhtheme.lhTitleTintColor
import lxtheme.lxSubtitleTextStyle
import lxtheme.lxTitleTextStyle
import lxtheme.lxTitleTintColor
import ostheme.osSubtitleTextStyle
import ostheme.osTitleTextStyle
import ostheme.osTitleTintColor
import sntheme.snSubtitleTextStyle
import sntheme.snTitleTextStyle
import sntheme.snTitleTintColor

/**
 * The class is sealed, so the five objects below are the only themes; the three properties stay
 * private and can be read only through the getters.
 */
sealed class ServiceCardWidgetTheme(
    private val textStyleTitle: TextStyle,
    private val textStyleSubtitle: TextStyle,
    private val tintColorTitle: Color
) {
    /**
     * Each object takes its three values from the matching flavor's theme package, so a new flavor
     * needs a new object here and a branch in fromFlavor.
     */
    data object LhServiceCardWidgetTheme : ServiceCardWidgetTheme(
        textStyleTitle = lhTitleTextStyle,
        textStyleSubtitle = lhSubtitleTextStyle,
        tintColorTitle = lhTitleTintColor
    )

    data object LxServiceCardWidgetTheme : ServiceCardWidgetTheme(
        textStyleTitle = lxTitleTextStyle,
        textStyleSubtitle = lxSubtitleTextStyle,
        tintColorTitle = lxTitleTintColor
    )

    data object OsServiceCardWidgetTheme : ServiceCardWidgetTheme(
        textStyleTitle = osTitleTextStyle,
        textStyleSubtitle = osSubtitleTextStyle,
        tintColorTitle = osTitleTintColor
    )

    data object SnServiceCardWidgetTheme : ServiceCardWidgetTheme(
        textStyleTitle = snTitleTextStyle,
        textStyleSubtitle = snSubtitleTextStyle,
        tintColorTitle = snTitleTintColor
    )

    data object AzServiceCardWidgetTheme : ServiceCardWidgetTheme(
        textStyleTitle = azTitleTextStyle,
        textStyleSubtitle = azSubtitleTextStyle,
        tintColorTitle = azTitleTintColor
    )

    fun getTextStyleTitle(): TextStyle = textStyleTitle

    fun getTextStyleSubtitle(): TextStyle = textStyleSubtitle

    fun getTintColorTitle(): Color = tintColorTitle

    companion object {
        /**
         * Matching is exact and case-sensitive: "lh" selects the Lh theme, but "LH" or any other
         * unlisted string throws UnsupportedFlavorException carrying that flavor.
         */
        fun fromFlavor(flavor: String): ServiceCardWidgetTheme =
            when (flavor) {
                "lh" -> LhServiceCardWidgetTheme
                "lx" -> LxServiceCardWidgetTheme
                "sn" -> SnServiceCardWidgetTheme
                "az" -> AzServiceCardWidgetTheme
                "os" -> OsServiceCardWidgetTheme
                else -> throw UnsupportedFlavorException(flavor)
            }
    }
}
