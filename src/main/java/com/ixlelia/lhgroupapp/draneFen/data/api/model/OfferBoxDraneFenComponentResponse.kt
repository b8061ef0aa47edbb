/*
 * Holds an offer box's texts, image address, main action and optional close action.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class OfferBoxDraneFenComponentResponse(
    val type: String,
    val title: String,
    val description: String,
    val textLink: String,
    val imageURL: String,
    val action: ActionDraneFenComponentResponse,
    val imageVariant: ImageVariant? = ImageVariant.IMAGE,
    val closeAction: ActionDraneFenComponentResponse? = null
) {
    /**
     * imageVariant defaults to IMAGE when omitted, though an explicit null is still allowed.
     */
    enum class ImageVariant(val value: String) {
        IMAGE("IMAGE"),
        ICON("ICON")
    }
}
