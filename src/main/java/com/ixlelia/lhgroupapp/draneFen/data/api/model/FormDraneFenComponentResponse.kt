/*
 * Read-only holder for a form: type, id, items of any kind, and a submit button model.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class FormDraneFenComponentResponse(
    val type: String,
    val id: String,
    val items: List<Any>,
    val submit: ButtonDraneFenComponentResponse
)
