/*
 * Describes a button by its type, text, variant and action, where the variant picks primary or
 * secondary.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class ButtonDraneFenComponentResponse(
    val type: String,
    val text: String,
    val variant: Variant,
    val action: ActionDraneFenComponentResponse
) {
    /**
     * Each constant's value string is the same as its name.
     */
    enum class Variant(val value: String) {
        PRIMARY("PRIMARY"),
        SECONDARY("SECONDARY")
    }
}
