/*
 * Maps link method and link type strings to their enums by exact name match. Null or unknown
 * strings, including a name in a different case, fall back to NONE.
 */
package customerservice.helpcenter.mapper

import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkMethod
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkType

class HelpCenterOptionLinkMapper {
    fun toLinkMethod(linkMethod: String?): HelpCenterOptionLinkMethod =
        HelpCenterOptionLinkMethod.entries.find { it.name == linkMethod } ?: HelpCenterOptionLinkMethod.NONE

    fun toLinkType(type: String?): HelpCenterOptionLinkType =
        HelpCenterOptionLinkType.entries.find { it.name == type } ?: HelpCenterOptionLinkType.NONE
}
