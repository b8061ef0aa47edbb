/*
 * Describes a text-area input identified by id and key, with disabled and required flags; title,
 * description and current value may be null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class TextAreaDraneFenComponentResponse(
    val id: String,
    val type: String,
    val placeholder: String,
    val key: String,
    val isDisabled: Boolean,
    val isRequired: Boolean,
    val title: String? = null,
    val description: String? = null,
    val currentValue: String? = null,
)
