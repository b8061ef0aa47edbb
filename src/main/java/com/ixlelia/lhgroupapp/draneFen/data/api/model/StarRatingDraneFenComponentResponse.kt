/*
 * Describes a star rating input with key, flags, star count, and optional title, description and
 * current value.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class StarRatingDraneFenComponentResponse(
    val id: String,
    val type: String,
    val key: String,
    val isDisabled: Boolean,
    val isRequired: Boolean,
    val starCount: Int,
    val title: String? = null,
    val description: String? = null,
    val currentValue: Int? = null
)
