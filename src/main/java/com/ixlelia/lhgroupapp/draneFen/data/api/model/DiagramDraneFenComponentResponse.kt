/*
 * Holds a caption with a current and a maximum integer, and nothing enforces that current stays
 * within maximum.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class DiagramDraneFenComponentResponse(
    val caption: String,
    val currentValue: Int,
    val maxValue: Int
)
