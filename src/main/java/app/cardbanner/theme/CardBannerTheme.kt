/*
 * Picks the visual theme for a card banner from the app flavor and the kind of notice. get reads
 * the flavor from GroupAppTheme inside a composable. A per-flavor function then maps the notice
 * subtype to a singleton theme object. Flavors "az", "sn" and "os" use the Plain, Alt and Icon
 * theme families in turn, while "lh" and "lx" map to the FilledIconStyle and OutlinedIconStyle
 * objects.
 */
package app.cardbanner.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Properties marked open are redeclared by subclasses, which pass the same values up; the two link
 * margins are not open and can be set only through the constructor.
 */
internal sealed class CardBannerTheme(
    open val backgroundColor: Color,
    open val icon: Int,
    open val iconColor: Color,
    open val messageTextStyle: TextStyle,
    open val messageTextColor: Color,
    open val rippleColor: Color,
    val textlinkTopMargin: Dp,
    val textlinkBottomMargin: Dp,
) {
    companion object {
        @Composable
        fun get(uiModel: Notice): CardBannerTheme {
            val flavor = GroupAppTheme.flavor

            // Notice.None is rejected before the flavor is read, so a None notice throws
            // IllegalArgumentException even under an unsupported flavor; a flavor outside the five
            // listed throws UnsupportedFlavorException.
            return when (uiModel) {
                is Notice.None -> throw IllegalArgumentException("CardBannerUiModel.None doesn't have a theme.")
                else -> when (flavor) {
                    "lh" -> lhTheme(uiModel)
                    "lx" -> lxTheme(uiModel)
                    "os" -> osTheme(uiModel)
                    "sn" -> snTheme(uiModel)
                    "az" -> azTheme(uiModel)
                    else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
                }
            }
        }

        /**
         * In each flavor mapping, a notice that is not Error, Info, Birthday or Gift falls to the
         * else theme; None never gets here because get handles it first.
         */
        private fun azTheme(uiModel: Notice): CardBannerTheme = when (uiModel) {
            is Notice.Error -> AzPlainCardBannerTheme
            is Notice.Info -> SnPlainCardBannerTheme
            is Notice.Birthday -> OsPlainCardBannerTheme
            is Notice.Gift -> LhPlainCardBannerTheme
            else -> LxPlainCardBannerTheme
        }

        private fun snTheme(uiModel: Notice): CardBannerTheme = when (uiModel) {
            is Notice.Error -> AzAltCardBannerTheme
            is Notice.Info -> SnAltCardBannerTheme
            is Notice.Birthday -> OsAltCardBannerTheme
            is Notice.Gift -> LhAltCardBannerTheme
            else -> LxAltCardBannerTheme
        }

        private fun osTheme(uiModel: Notice): CardBannerTheme = when (uiModel) {
            is Notice.Error -> AzCardBannerTheme
            is Notice.Info -> SnCardBannerTheme
            is Notice.Birthday -> OsCardBannerTheme
            is Notice.Gift -> LhCardBannerTheme
            else -> LxCardBannerTheme
        }

        private fun lhTheme(uiModel: Notice): CardBannerTheme = when (uiModel) {
            is Notice.Error -> SecondaryFilledIconStyle
            is Notice.Info -> WarningFilledIconStyle
            is Notice.Birthday -> DefaultFilledIconStyle
            is Notice.Gift -> SuccessFilledIconStyle
            else -> GiftFilledIconStyle
        }

        private fun lxTheme(uiModel: Notice): CardBannerTheme = when (uiModel) {
            is Notice.Error -> PrimaryOutlinedIconStyle
            is Notice.Info -> WarningOutlinedIconStyle
            is Notice.Birthday -> DefaultOutlinedIconStyle
            is Notice.Gift -> SuccessOutlinedIconStyle
            else -> GiftOutlinedIconStyle
        }
    }
}
