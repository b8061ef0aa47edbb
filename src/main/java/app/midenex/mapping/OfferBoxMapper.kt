/*
 * Maps an offer-box payload to UiItem.OfferBox, with main and optional close actions from
 * ActionMapper.
 */
package app.midenex.mapping

import app.valrerex.IconKind
import app.valrerex.UiItem
import com.ixlelia.lhgroupapp.draneFen.data.api.model.OfferBoxDraneFenComponentResponse

class OfferBoxMapper(private val actionMapper: ActionMapper) {

    /**
     * Only the ICON image variant gives IconKind.ICON; every other variant is an image. An absent
     * or unknown close action is null.
     */
    fun toOfferBox(response: OfferBoxDraneFenComponentResponse) = UiItem.OfferBox(
        title = response.title,
        description = response.description,
        textLink = response.textLink,
        imageUrl = response.imageURL,
        imageVariant = if (response.imageVariant == OfferBoxDraneFenComponentResponse.ImageVariant.ICON) IconKind.ICON else IconKind.IMAGE,
        action = actionMapper.map(response.action),
        closeAction = response.closeAction?.let(actionMapper::map)
    )
}
