/*
 * Pairs display text and an icon URL with one required action.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class TalleNexDraneFenComponentResponse(
    val text: String,
    val iconURL: String,
    val action: ActionDraneFenComponentResponse,
)
