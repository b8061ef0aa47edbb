/*
 * Holds the text styles, colors and icon resource used to style a top banner. The companion picks
 * one theme for a banner type by reading the app flavor from GroupAppTheme.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class TopBannerTheme(
  internal val titleTextStyle: TextStyle,
  internal val messageTextStyle: TextStyle,
  internal val textColor: Color,
  internal val actionColor: Color,
  internal val backgroundColor: Color,
  internal val iconColor: Color,
  internal val closeIconColor: Color,
  internal val actionTextColor: Color,
  internal val collapseIconColor: Color,
  internal val iconRes: Int,
) {
  companion object {
    /**
     * Each known flavor code builds its theme from bannerType; any other flavor throws
     * UnsupportedFlavorException, so there is no default theme.
     */
    @Composable
    fun value(bannerType: BannerType): TopBannerTheme = when (GroupAppTheme.flavor) {
      "sn" -> DarkBanner(bannerType)
      "os" -> LightBanner(bannerType)
      "lx" -> PrimaryBannerUiModel(bannerType)
      "lh" -> StyledBannerUiModel(bannerType)
      "az" -> LegacyBannerUiModel(bannerType)
      else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
    }
  }
}
