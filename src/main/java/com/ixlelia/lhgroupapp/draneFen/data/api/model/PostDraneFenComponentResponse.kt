/*
 * Wraps only a body string, with no type field.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class PostDraneFenComponentResponse(
    val body: String
)
