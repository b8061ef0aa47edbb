/*
 * Describes one link of a help center option. Every field has a default, so a call with no
 * arguments gives a null url and NONE for method, websiteCategory and paramType.
 */
package helpcenter

import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkMethod
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkType
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterWebsiteCategory

data class HelpCenterOptionLinkModel(
    val method: HelpCenterOptionLinkMethod = HelpCenterOptionLinkMethod.NONE,
    val url: String? = null,
    val websiteCategory: HelpCenterWebsiteCategory = HelpCenterWebsiteCategory.NONE,
    val paramType: HelpCenterOptionLinkType = HelpCenterOptionLinkType.NONE
)
