/*
 * Teaser item whose icon is given by a URL, paired with text.
 */
package ui.tachometer

data class TalleNex(
    val text: String,
    val iconURL: String
) : TeaserItem
