/*
 * Pairs a caption string with an Int value, both required with no defaults.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class MileDraneFenComponentResponse(
    val caption: String,
    val value: Int
)
