/*
 * Carries four required strings: key, category, label and action.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class TrackingDraneFenComponentResponse(
    val key: String,
    val category: String,
    val label: String,
    val action: String,
)
