/*
 * Box-link menu with a columns string; it counts as empty when it has no links.
 */
package app.valrerex

data class MenuBoxLinks(
    val columns: String,
    val items: List<BoxLink>
) : UiItem {
    override val isEmpty: Boolean
        get() = items.isEmpty()
}
