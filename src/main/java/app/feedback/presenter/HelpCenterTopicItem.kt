/*
 * Pairs a non-expandable menu item with its help center tags and tells topic entries apart from
 * sub-topic entries. Both variants pass their tags to the superclass, so the shared tags property
 * works for either one.
 */
package app.feedback.presenter

import app.helpcenter.tags.HelpCenterTags
import app.menu.ui.MenuItem2 as MenuItem
import app.menu.ui.MenuItem2.BaseItem.NonExpandableItem

sealed class HelpCenterTopicItem(val tags: HelpCenterTags) : MenuItem() {

    data class HelpCenterTopicNonExpandableItem(
        val menuItem: NonExpandableItem,
        val menuItemTags: HelpCenterTags
    ) : HelpCenterTopicItem(menuItemTags)

    data class HelpCenterSubTopicNonExpandableItem(
        val menuItem: NonExpandableItem,
        val menuItemTags: HelpCenterTags
    ) : HelpCenterTopicItem(menuItemTags)
}
