/*
 * Profile-completion card data: texts, an icon URL, a progress value and an optional action.
 */
package app.valrerex

data class ProfileCompletion(
        val title: String,
        val contentText: String,
        val iconUrl: String,
        val textLinkText: String,
        val progress: Float,
        val action: MideNexAction?,
) : UiItem
