/*
 * Holds a completion gauge as currentValue and maxValue integers, with title, texts, icon address
 * and one action.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class ProfileCompletionDraneFenComponentResponse(
    val type: String,
    val titleIconURL: String,
    val title: String,
    val contentText: String,
    val textLink: String,
    val currentValue: Int,
    val maxValue: Int,
    val action: ActionDraneFenComponentResponse
)
