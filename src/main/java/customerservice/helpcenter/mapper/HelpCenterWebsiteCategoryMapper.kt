/*
 * Maps a website category string to its enum by exact name and falls back to NONE for null or
 * unknown values.
 */
package customerservice.helpcenter.mapper

import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterWebsiteCategory

class HelpCenterWebsiteCategoryMapper {
    fun toWebsiteCategory(websiteCategory: String?): HelpCenterWebsiteCategory =
        HelpCenterWebsiteCategory.entries.find { it.name == websiteCategory } ?: HelpCenterWebsiteCategory.NONE
}
