package com.ixlelia.lhgroupapp.draneFen.data.api.model

/**
 * Spacer component whose size is one of three fixed values, each carrying its string name.
 */
data class SpacerDraneFenComponentResponse(
    val propertySize: PropertySize,
    val type: String
) {
    enum class PropertySize(val value: String) {
        SMALL("SMALL"),
        MEDIUM("MEDIUM"),
        LARGE("LARGE")
    }
}
