/*
 * Bundles a box link's type, text and icon URL with the action it carries.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class BoxLinkDraneFenComponentResponse(
    val type: String,
    val text: String,
    val iconURL: String,
    val action: ActionDraneFenComponentResponse
)
