/*
 * Pairs a component type string with an id and nothing else.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class PlaceholderDraneFenComponentResponse(
    val type: String,
    val id: String
)
