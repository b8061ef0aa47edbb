/*
 * Pairs a group title with its menu items; toString labels it GroupItem.
 */
package app.helpcenter4

import app.menu.ui.MenuItem2

data class ChatbotGroupedItem(
    val title: String,
    val items: List<MenuItem2>
) {
    override fun toString(): String = "GroupItem(title=$title, items=$items)"
}
