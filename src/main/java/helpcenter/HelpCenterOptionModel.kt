/*
 * Describes one contact option: a priority and type, a single link plus an optional links list,
 * text fields, and phone data typed by MembershipStatus.
 */
package helpcenter

import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterWebsiteCategory
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

data class HelpCenterOptionModel(
    val priority: Int,
    val type: String,
    val link: String?,
    val links: List<HelpCenterOptionLinkModel>?,
    val linkTitle: String?,
    val description: String?,
    val phone: String?,
    val phoneType: MembershipStatus,
    val websiteCategory: HelpCenterWebsiteCategory
)
