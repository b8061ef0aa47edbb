/*
 * Holds headline text plus an optional icon URL that defaults to null when omitted.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class HeadlineDraneFenComponentResponse(
    val text: String,
    val iconURL: String? = null,
)
