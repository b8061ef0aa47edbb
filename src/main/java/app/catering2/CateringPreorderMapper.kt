/*
 * Converts a catering preorder API response into the domain CateringPreorder and copies its url
 * unchanged.
 */
package app.catering2

import catering.CateringPreorder
import catering.CateringPreorderType
import com.ixlelia.lhgroupapp.core.api.booking.cateringPreorder.CateringPreorderResponse

class CateringPreorderMapper {

    fun mapCateringPreorder(cateringPreorder: CateringPreorderResponse): CateringPreorder {
        // If the response has no type, the type falls back to PREORDER.
        return CateringPreorder(
            url = cateringPreorder.url,
            type = cateringPreorder.type ?: CateringPreorderType.PREORDER
        )
    }
}
