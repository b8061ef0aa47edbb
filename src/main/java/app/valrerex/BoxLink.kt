/*
 * Link tile data: a label, an icon URL and an optional action.
 */
package app.valrerex

data class BoxLink(
    val text: String,
    val iconUrl: String,
    val action: MideNexAction?
)
