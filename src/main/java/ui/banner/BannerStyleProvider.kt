/*
 * Bundles banner colors, icon and background resources with a way to build a Notice from two
 * texts.
 */
package ui.banner

import app.cardbanner.theme.Notice
import app.core.UiText

interface BannerStyleProvider {
    val primaryColor: Int
    val secondaryColor: Int
    val iconRes: Int
    val backgroundRes: Int

    fun createBannerModel(
        message: UiText.StringText,
        detailsText: UiText.StringText
    ): Notice
}
