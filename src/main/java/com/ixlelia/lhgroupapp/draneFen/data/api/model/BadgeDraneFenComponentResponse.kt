/*
 * Describes a badge by its text, type string and a variant, whose enum has just one entry, INFO.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class BadgeDraneFenComponentResponse(val variant: Variant, val text: String, val type: String) {
    enum class Variant(val value: String) {
        INFO("INFO")
    }
}
