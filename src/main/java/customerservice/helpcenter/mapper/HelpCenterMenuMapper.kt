/*
 * Converts a help center menu response into its domain model by walking the menu item tree
 * recursively and mapping its nested options, links, messages and metadata. Injected mappers turn
 * the string codes for membership status, website category, message type and result, and link
 * method and type into enums. Every other field is copied as is. Nullable lists and metadata stay
 * null and are not replaced by empty values.
 */
package customerservice.helpcenter.mapper

import app.booking.mapping.MembershipStatusMapper
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterMenuItemResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterMenuResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterMessageResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterMetaDataResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterOptionLinkResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterOptionResponse
import helpcenter.HelpCenterMenuItemModel
import helpcenter.HelpCenterMenuModel
import helpcenter.HelpCenterMessageModel
import helpcenter.HelpCenterMetaDataModel
import helpcenter.HelpCenterOptionLinkModel
import helpcenter.HelpCenterOptionModel

class HelpCenterMenuMapper(
    private val membershipStatusMapper: MembershipStatusMapper,
    private val helpCenterWebsiteCategoryMapper: HelpCenterWebsiteCategoryMapper,
    private val messageResultMapper: HelpCenterMessageResultMapper,
    private val messageTypeMapper: HelpCenterMessageTypeMapper,
    private val optionLinkMapper: HelpCenterOptionLinkMapper
) {
    /**
     * The menu list is mapped directly. Metadata and messages are mapped only when present and
     * stay null otherwise.
     */
    fun mapMenu(item: HelpCenterMenuResponse): HelpCenterMenuModel =
        HelpCenterMenuModel(
            menu = mapMenuItems(item.menu),
            metadata = item.metadata?.let { mapMetaData(it) },
            messages = item.messages?.let { mapMessages(it) }
        )

    /**
     * Recurses into children with no depth limit, so every nested level is mapped the same way. A
     * null children list stays null, and an empty one maps to an empty list.
     */
    private fun mapMenuItem(item: HelpCenterMenuItemResponse): HelpCenterMenuItemModel =
        HelpCenterMenuItemModel(
            code = item.code,
            title = item.title,
            icon = item.icon,
            tags = item.tags,
            requiresReload = item.requiresReload,
            options = mapOptions(item.options),
            children = item.children?.map { mapMenuItem(it) }
        )

    /**
     * Phone type goes through the membership status mapper, the same mapper used for the
     * metadata's target customer status.
     */
    private fun mapOptions(items: List<HelpCenterOptionResponse>?): List<HelpCenterOptionModel>? =
        items?.map { option ->
            HelpCenterOptionModel(
                priority = option.priority,
                type = option.type,
                link = option.link,
                links = mapOptionLinks(option.links),
                linkTitle = option.linkTitle,
                description = option.description,
                phone = option.phone,
                phoneType = membershipStatusMapper.toMembershipStatus(option.phoneType),
                websiteCategory = helpCenterWebsiteCategoryMapper.toWebsiteCategory(option.websiteCategory)

            )
        }

    /**
     * The menu list is not nullable here, unlike options and children.
     */
    private fun mapMenuItems(items: List<HelpCenterMenuItemResponse>): List<HelpCenterMenuItemModel> =
        items.map { mapMenuItem(it) }

    private fun mapMessages(items: List<HelpCenterMessageResponse>): List<HelpCenterMessageModel> =
        items.map { mapMessage(it) }

    /**
     * The type and result strings become enums through their own mappers, while code and message
     * are copied.
     */
    private fun mapMessage(item: HelpCenterMessageResponse): HelpCenterMessageModel =
        HelpCenterMessageModel(
            type = messageTypeMapper.toMessageType(item.type),
            code = item.code,
            result = messageResultMapper.toMessageResult(item.result),
            message = item.message
        )

    /**
     * Metadata carries only the target customer status.
     */
    private fun mapMetaData(item: HelpCenterMetaDataResponse): HelpCenterMetaDataModel =
        HelpCenterMetaDataModel(
            targetCustomerStatus = membershipStatusMapper.toMembershipStatus(item.targetCustomerStatus)
        )

    /**
     * Each link's method and param type go through HelpCenterOptionLinkMapper, and its category
     * goes through the website category mapper. A null list stays null.
     */
    private fun mapOptionLinks(items: List<HelpCenterOptionLinkResponse>?): List<HelpCenterOptionLinkModel>? =
        items?.map { link ->
            HelpCenterOptionLinkModel(
                method = optionLinkMapper.toLinkMethod(link.method),
                url = link.url,
                websiteCategory = helpCenterWebsiteCategoryMapper.toWebsiteCategory(link.websiteCategory),
                paramType = optionLinkMapper.toLinkType(link.paramType)
            )
        }
}
