/*
 * Models the refresh reply: a transaction id plus nested profile details, both required.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.swiss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwissProfileRefreshResponse(
    @Json(name = "transactionId")
    val transactionId: String,
    @Json(name = "profileDetails")
    val profileDetails: SwissProfileDetails
){
    /**
     * Masks the transaction id but prints profileDetails through its own toString.
     */
    override fun toString(): String {
        return "SwissProfileRefreshResponse(transactionId=█████, profileDetails=$profileDetails)"
    }
}
