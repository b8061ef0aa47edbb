/*
 * Carries a component's type string, a status from a fixed set, and a card number.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class MilesAndMoreInfoDraneFenComponentResponse(
    val type: String,
    val mamStatus: MamStatus,
    val serviceCardNumber: String
) {
    /**
     * Each constant's value string equals its own name.
     */
    enum class MamStatus(val value: String) {
        SENATOR("SENATOR"),
        MILES_MORE_MEMBER("MILES_MORE_MEMBER"),
        HON_CIRCLE("HON_CIRCLE"),
        FREQUENT_TRAVELLER("FREQUENT_TRAVELLER")
    }
}
