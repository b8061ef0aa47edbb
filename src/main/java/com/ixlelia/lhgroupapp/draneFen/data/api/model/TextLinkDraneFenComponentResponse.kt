package com.ixlelia.lhgroupapp.draneFen.data.api.model

/**
 * Unlike TalleNex, this carries a type; all three fields are required.
 */
data class TextLinkDraneFenComponentResponse(
    val type: String,
    val text: String,
    val action: ActionDraneFenComponentResponse,
)
