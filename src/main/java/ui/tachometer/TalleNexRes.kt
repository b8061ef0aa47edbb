/*
 * Teaser item whose icon is a local drawable resource id.
 */
package ui.tachometer

import androidx.annotation.DrawableRes

data class TalleNexRes(
    val text: String,
    @param:DrawableRes val iconRes: Int
) : TeaserItem
