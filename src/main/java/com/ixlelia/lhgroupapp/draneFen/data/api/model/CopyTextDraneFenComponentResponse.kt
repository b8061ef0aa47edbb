/*
 * Pairs a text with a type, a display variant and a size, and the variant and size come from the
 * nested enums.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class CopyTextDraneFenComponentResponse(
    val type: String,
    val text: String,
    val variant: Variant,
    val propertySize: PropertySize
) {

    enum class PropertySize(val value: String) {
        SMALL("SMALL"),
        MEDIUM("MEDIUM"),
        LARGE("LARGE"),
        EXTRA_LARGE("EXTRA_LARGE")
    }

    /**
     * As in PropertySize, each value string equals the name of its constant.
     */
    enum class Variant(val value: String) {
        HEADLINE("HEADLINE"),
        BODY("BODY"),
        DISCLAIMER("DISCLAIMER")
    }
}
