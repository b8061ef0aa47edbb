/*
 * Headline, body text and optional teaser list for the tachometer's expandable section.
 */
package ui.tachometer

data class MilesAndMoreTachometerExpandableContentUiModel(
    val headline: String,
    val content: String,
    val textTeasers: List<TeaserItem>?,
)
