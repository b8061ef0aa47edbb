/*
 * Groups an optional title and UI state string with the list of items to show.
 */
package app.valrerex

data class MideNexContainer(
    val title: String?,
    val uiState: String?,
    val items: List<UiItem>
)
