/*
 * Turns a help center tree of menu item models into chatbot menu rows. It navigates the tree with
 * a list of path steps: the first step is skipped, and each remaining key is matched against item
 * codes one level at a time. `data` must be assigned before any public call. getOptions lists the
 * topics or contacts at one level. getOptionsForPath builds grouped contact options for a single
 * node: a secondary group (priority 1) followed by a primary group (priority above 1), each under
 * its own header.
 */
package chatbot.state

import app.common.ResourceProvider
import app.feedback.presenter.ContactOptionItem
import app.feedback.presenter.HelpCenterItemMapper
import app.logging3.CrashReporter
import app.menu.ui.MenuItem2
import app.res.ResourceIds
import helpcenter.HelpCenterMenuItemModel
import helpcenter.HelpCenterOptionModel

/*
 * Provides help center menu items and contact options.
 */
class ContactOptionsProvider(
    private val stringProvider: ResourceProvider,
    private val mapper: HelpCenterItemMapper
) {

    /**
     * Root level of the tree. Because it is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: List<HelpCenterMenuItemModel>

    fun getOptions(path: List<ChatbotPath>): List<MenuItem2> {
        // A path of one step, or none, stays at the root, and every root item becomes a topic
        // item. A deeper path resolves to the children of the last matched node. There, items with
        // children become topics carrying sub-topics, and leaves become contact items.
        return if (path.size > 1) {
            resolvePath(data, path).map { item ->
                if (item.children != null) {
                    val topicItem = mapper.toTopicItem(item)
                    topicItem
                        .copy(subItems = mapper.toSubTopicItems(topicItem, item.children)) ?: mapper.toContactItem(item)
                } else {
                    mapper.toContactItem(item)
                }
            }
        } else {
            mapper.toTopicItems(resolvePath(data, path))
        }
    }

    private fun resolvePath(
        data: List<HelpCenterMenuItemModel>,
        path: List<ChatbotPath>
    ): List<HelpCenterMenuItemModel> {

        // Moves down one level per path step after the first. For path [root, A, B] it finds code
        // A in data, then code B in A's children, and returns B's children. Once a key is not
        // found, the list becomes empty and stays empty for the remaining steps.
        var item = data
        (path.drop(1)).forEach { chatbotPath ->
            item = item.find { helpCenterModel -> helpCenterModel.code == chatbotPath.key }?.children ?: emptyList()
        }
        return item
    }

    private fun findNode(data: List<HelpCenterMenuItemModel>, path: List<ChatbotPath>): HelpCenterMenuItemModel? {
        // Returns the node itself rather than its children. The first step after the skipped one
        // searches data, and later steps search the previous node's children. A path of length one
        // yields null, and a missed key makes every later step null.
        var node: HelpCenterMenuItemModel? = null

        (path.drop(1)).forEachIndexed { index, chatbotPath ->
            node = (if (index == 0) data else node?.children)?.find { it.code == chatbotPath.key }
        }
        return node
    }

    fun getOptionsForPath(path: List<ChatbotPath>): List<MenuItem2> {
        val node = findNode(data, path)
        val options = node?.options
        // A null node, null options and an empty options list all give an empty result. Otherwise
        // the secondary group is placed above the primary group.
        if (options?.isNotEmpty() == true) {
            val menuItems = mutableListOf<MenuItem2>()
            menuItems.addAll(buildSecondaryOptions(options, path))
            menuItems.addAll(buildPrimaryOptions(options, path))
            return menuItems
        }
        return emptyList()
    }

    /**
     * Returns whether the node at the given path requires a reload.
     */
    fun isEnabledForPath(path: List<ChatbotPath>): Boolean {
        return findNode(data, path)?.requiresReload ?: false
    }

    private fun buildPrimaryOptions(
        options: List<HelpCenterOptionModel>,
        path: List<ChatbotPath>
    ): List<MenuItem2> {
        // Options with priority 0 or below match neither this predicate nor the secondary one, so
        // they are never shown.
        return filterOptions(options, path) { it > 1 }?.let {
            // The header is added only when filterOptions returns a non-null list, so an empty
            // group gets no header.
            mutableListOf<MenuItem2>().apply {
                add(MenuItem2.Header(stringProvider.getStringFormatted(ResourceIds.primaryOptionsHeader)))
                addAll(it)
            }
        } ?: emptyList()
    }

    private fun buildSecondaryOptions(
        options: List<HelpCenterOptionModel>,
        path: List<ChatbotPath>
    ): List<MenuItem2> {
        return filterOptions(options, path) { it == 1 }?.let {
            mutableListOf<MenuItem2>().apply {
                add(MenuItem2.Header(stringProvider.getStringFormatted(ResourceIds.secondaryOptionsHeader)))
                addAll(it)
            }
        } ?: emptyList()
    }

    private fun filterOptions(
        options: List<HelpCenterOptionModel>,
        path: List<ChatbotPath>,
        checkPriority: (Int) -> Boolean
    ): List<MenuItem2>? {
        // Returns null rather than an empty list in two cases: no option has a matching priority,
        // or every matching option is excluded or cannot be mapped. Options are sorted by
        // ascending priority before the first and last flags are taken from their positions.
        return options.filter {
            checkPriority(it.priority)
        }.takeIf { it.any() }
            ?.sortedWith(OptionOrderComparator())
            ?.let { sortedOptions ->
                sortedOptions.mapIndexedNotNull { index, option ->
                    buildOption(
                        path,
                        option,
                        index == 0,
                        index == sortedOptions.lastIndex
                    )
                }
            }
            ?.takeIf { it.any() }
    }

    private fun buildOption(
        path: List<ChatbotPath>,
        item: HelpCenterOptionModel,
        isFirst: Boolean,
        isLast: Boolean
    ): MenuItem2? {
        if (isExcluded(item)) {
            return null
        }

        // A null here means the option type has no display mapping. The problem is reported to the
        // crash reporter with the path keys joined by commas, and returning null drops the option
        // from the list.
        val contactOption = mapper.toContactOption(item)
        return if (contactOption != null) {

            ContactOptionItem(
                iconRes = contactOption.iconRes,
                title = stringProvider.getStringFormatted(contactOption.title),
                description = item.description,
                linkText = item.linkTitle,
                firstItem = isFirst,
                lastItem = isLast,
                type = contactOption,
                priority = item.priority
            )
        } else {
            CrashReporter.recordException(
                IllegalStateException(
                    "Help Center: Contact option ${item.type} in path `${
                        path.joinToString { it.key }
                    }` could not be displayed. "
                )
            )
            null
        }
    }

    // Call options without an available phone number are not shown.
    private fun isExcluded(item: HelpCenterOptionModel) =
        item.type == "CALL" && item.phone == "NOT_AVAILABLE"

    class OptionOrderComparator : Comparator<HelpCenterOptionModel> {
        override fun compare(o1: HelpCenterOptionModel, o2: HelpCenterOptionModel): Int {
            // Orders by ascending priority. Because sortedWith is stable, options with equal
            // priority keep their incoming order.
            return compareValues(o1.priority, o2.priority)
        }
    }

    companion object

}
