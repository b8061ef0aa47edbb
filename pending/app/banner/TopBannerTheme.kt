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
  internal val rippleColor: Color,
  internal val backgroundColor: Color,
  internal val iconColor: Color,
  internal val closeIconColor: Color,
  internal val actionTextColor: Color,
  internal val actionIconColor: Color,
  internal val iconRes: Int,
) {
  /** The form the light and dark banners use: the action's ripple color and the collapse icon's color. */
  constructor(
    titleTextStyle: TextStyle,
    messageTextStyle: TextStyle,
    actionTextColor: Color,
    actionColor: Color,
    backgroundColor: Color,
    textColor: Color,
    iconColor: Color,
    closeIconColor: Color,
    collapseIconColor: Color,
    iconRes: Int,
  ) : this(
    titleTextStyle = titleTextStyle,
    messageTextStyle = messageTextStyle,
    textColor = textColor,
    rippleColor = actionColor,
    backgroundColor = backgroundColor,
    iconColor = iconColor,
    closeIconColor = closeIconColor,
    actionTextColor = actionTextColor,
    actionIconColor = collapseIconColor,
    iconRes = iconRes,
  )

  companion object {
    /**
     * Picks the banner theme from the current flavor. Any flavor other than sn, os, lx, lh or az
     * throws UnsupportedFlavorException, so a new flavor needs its own branch here.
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
