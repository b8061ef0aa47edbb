/*
 * Holds an image URL and type, with an optional content description defaulting to null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class ImageDraneFenComponentResponse(
    val url: String,
    val type: String,
    val contentDescription: String? = null
)
