/*
 * Turns help-center topic items into titled groups, one for each enabled topic key that matches a
 * TopicGroup entry and has at least one tagged item. It returns null instead of an empty list when
 * the input is empty, when any item is not a HelpCenterTopicItem, or when no group qualifies.
 */
package app.helpcenter4

import app.common.ResourceProvider
import app.common.isNotNull
import app.feedback.presenter.HelpCenterTopicItem
import app.menu.ui.MenuItem2
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterTopicGroups

class HelpCenterGroupsBuilder(
    private val stringProvider: ResourceProvider,
) {

    fun buildGroups(
        menuItems: List<MenuItem2>,
        topicGroups: HelpCenterTopicGroups,
    ): List<ChatbotGroupedItem>? {
        val noItems = menuItems.isEmpty()

        // Rejecting mixed lists here lets the cast in the mapping below succeed for every item.
        if (!noItems && !menuItems.all { it is HelpCenterTopicItem }) return null

        if (noItems) return null

        // filterValues keeps only keys mapped to true, so disabled groups never reach the mapping.
        val groups = topicGroups.groups.filterValues { it }.map { (key, enabled) ->
            // Items without a priority come first, the others by ascending priority
            val itemsInGroup = menuItems.mapNotNull { item ->
                item as HelpCenterTopicItem
                // Matching is by substring: a tag key contains the group key. Items with no
                // matching tag drop out of this group.
                val tag = item.tags.groupTags.firstOrNull { tag -> tag.key.contains(key) }
                tag?.let { item to it.priority }
            }.sortedWith(compareBy({ it.second != null }, { it.second })).map { it.first }

            // Keys with no TopicGroup entry yield null and are removed by filterNotNull.
            val topic = TopicGroup.entries.firstOrNull { it.key == key }

            if (enabled  && topic.isNotNull() && itemsInGroup.isNotEmpty()) {
                ChatbotGroupedItem(stringProvider.getStringFormatted(topic!!.titleRes), itemsInGroup)
            } else null
        }.filterNotNull()

        return groups.ifEmpty { null }
    }
}
