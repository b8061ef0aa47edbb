package app.banner

import androidx.annotation.DrawableRes

/**
 * What a top banner shows: its type (which picks the theme), an optional title, message and
 * action text, an optional icon overriding the theme's, whether it is visible or collapsed, and
 * whether showing and hiding it animates.
 */
data class BannerUiModel(
    val bannerType: BannerType = BannerType.INFO,
    val message: String? = null,
    val isVisible: Boolean = false,
    val title: String? = null,
    val actionText: String? = null,
    @DrawableRes val iconRes: Int? = null,
    val withAnimation: Boolean = false,
    val showCloseButton: Boolean = false,
    val showCollapseButton: Boolean = false,
    val isCollapsed: Boolean = false,
    val primaryAction: (() -> Unit)? = null,
) {
    companion object {
        /**
         * No banner: nothing to show and not visible.
         */
        val empty = BannerUiModel()
    }
}
