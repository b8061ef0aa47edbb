/*
 * Holds a headline plus optional content text and text teasers, both null by default.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class ExpandableContentDraneFenComponentResponse(
    val headline: HeadlineDraneFenComponentResponse,
    val contentText: String? = null,
    val textTeasers: List<TalleNexDraneFenComponentResponse>? = null
)
