/*
 * Text to share, with an optional title that defaults to empty.
 */
package app.share

data class ShareTextItem(
    val text: String,
    val title: String = ""
)
