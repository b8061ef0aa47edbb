/*
 * Groups a type string with an ordered list of text-link models.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class MenuTextLinksDraneFenComponentResponse(
    val type: String,
    val items: List<TextLinkDraneFenComponentResponse>
)
