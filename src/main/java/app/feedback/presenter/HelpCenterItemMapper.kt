/*
 * Converts help center models into contact options and menu items. A contact option is chosen by
 * the model's type string. It is dropped as null when the type is unknown or the needed phone or
 * link is blank, and priority 1 marks it recommended. The menu builders resolve icon ids through
 * HelpCenterIcon and parse tags with the tag parser. They then attach those tags as request tags
 * for contact items and as response tags for topic items.
 */
package app.feedback.presenter

import app.helpcenter.tags.HelpCenterTagParser
import app.menu.ui.MenuItem2 as MenuItem
import app.menu.ui.MenuItemIconModel
import app.res.R
import app.routing.toRequestWithTags
import app.routing.toResponseWithTags
import helpcenter.HelpCenterMenuItemModel
import helpcenter.HelpCenterOptionModel

class HelpCenterItemMapper(
    private val statusMapper: MembershipStatusMapper,
    private val tagsMapper: HelpCenterTagParser
) {

    /**
     * Only a priority of exactly 1 counts; any other value, such as 0 or 2, means the option is
     * not recommended.
     */
    private fun HelpCenterOptionModel.isActive() = priority == 1

    /**
     * Returns null for unknown types and for a missing or blank phone or link, so callers must
     * drop nulls. Example: type CALL with phone "  " gives null.
     */
    fun toContactOption(option: HelpCenterOptionModel): HelpCenterContactOption? = when (option.type) {
        KEY_CALL -> {
            option.phone
                ?.takeIf { it.isNotBlank() }
                ?.let { link ->
                    HelpCenterContactOption.Call(
                        phoneNumber = link,
                        phoneType = statusMapper.toMembershipLevel(option.phoneType),
                        isRecommended = option.isActive()
                    )
                }
        }

        KEY_CHAT_ASSISTANT -> {
            option.link
                ?.takeIf { it.isNotBlank() }
                ?.let { link -> HelpCenterContactOption.LinkContactOption.ChatAssistant(link, option.isActive()) }
        }

        KEY_LIVE_CHAT -> {
            option.link
                ?.takeIf { it.isNotBlank() }
                ?.let { link -> HelpCenterContactOption.LinkContactOption.LiveChat(link, option.isActive()) }
        }

        KEY_SELF_SERVICE -> {
            option.link
                ?.takeIf { it.isNotBlank() }
                ?.let { link -> HelpCenterContactOption.SelfService(link,option.websiteCategory, option.isActive()) }
        }

        else -> {
            null
        }
    }

    /**
     * The first entry whose id list contains the value wins, and an unmatched id falls back to
     * DEFAULT. Example: info resolves to FLIGHT_IRREG's drawable, and unknown_x resolves to
     * DEFAULT's drawable.
     */
    fun getDrawableIdForIconId(dynamicIconId: String): Int =
        HelpCenterIcon.entries.firstOrNull { icon -> dynamicIconId in icon.iconId }?.drawableId
            ?: HelpCenterIcon.DEFAULT.drawableId

    /**
     * Starts with no sub-items. A missing icon leaves the leading icon null instead of using the
     * default.
     */
    fun toTopicItem(item: HelpCenterMenuItemModel) = MenuItem.BaseItem.ExpandableItem(
        text = item.title,
        leadingIcon = item.icon?.let { MenuItemIconModel(getDrawableIdForIconId(it)) },
        subItems = emptyList(),
        key = item.code
    )

    /**
     * Each sub-item holds a reference to the given parent, and the output keeps the input order.
     */
    fun toSubTopicItems(parent: MenuItem.BaseItem.ExpandableItem, menuItems: List<HelpCenterMenuItemModel>): List<MenuItem> = menuItems.map { menuItem ->
        MenuItem.BaseItem.SubItem(
            text = menuItem.title,
            key = menuItem.code,
            parent = parent
        )
    }

    /**
     * Always adds a right-arrow trailing icon, then passes the item and its parsed tags to
     * toRequestWithTags.
     */
    fun toContactItem(item: HelpCenterMenuItemModel): MenuItem {
        val tags = tagsMapper.buildHelpCenterTags(item.tags)

        return MenuItem.BaseItem.NonExpandableItem(
            text = item.title,
            leadingIcon = item.icon?.let { MenuItemIconModel(getDrawableIdForIconId(it)) },
            key = item.code,
            trailingIcon = MenuItemIconModel(R.drawable.ic_arrow_right_24dp)
        ).toRequestWithTags(tags)
    }

    /**
     * Unlike toTopicItem, this replaces a missing icon with the default drawable and passes tags
     * through toResponseWithTags.
     */
    fun toTopicItems(menuItems: List<HelpCenterMenuItemModel>) = menuItems.map { menuItem ->
        val tags = tagsMapper.buildHelpCenterTags(menuItem.tags)

        MenuItem.BaseItem.NonExpandableItem(
            text = menuItem.title,
            leadingIcon = MenuItemIconModel(menuItem.icon?.let { getDrawableIdForIconId(it) } ?: HelpCenterIcon.DEFAULT.drawableId),
            key = menuItem.code
        ).toResponseWithTags(tags)
    }

    /**
     * These must match the incoming models' type strings; the same strings are the keys in
     * HelpCenterContactOption.
     */
    companion object {
        private const val KEY_CALL = "CALL"
        private const val KEY_CHAT_ASSISTANT = "CHAT_ASSISTANT"
        private const val KEY_LIVE_CHAT = "LIVE_CHAT"
        private const val KEY_SELF_SERVICE = "SELF_SERVICE"
    }
}
