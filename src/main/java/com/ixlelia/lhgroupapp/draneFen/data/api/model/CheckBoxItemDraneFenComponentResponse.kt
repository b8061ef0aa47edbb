/*
 * currentValue is false when omitted, but null may still be passed explicitly.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class CheckBoxItemDraneFenComponentResponse(val title: String, val value: String, val currentValue: Boolean? = false)
