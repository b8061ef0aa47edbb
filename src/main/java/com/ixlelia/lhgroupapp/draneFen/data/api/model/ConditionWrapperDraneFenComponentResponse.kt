/*
 * Holds an id, a type, options that map string keys to untyped lists, and items that are null by
 * default.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class ConditionWrapperDraneFenComponentResponse(
    val type: String,
    val id: String,
    val options: Map<String, List<Any>>,
    val items: List<Any>? = null
)
