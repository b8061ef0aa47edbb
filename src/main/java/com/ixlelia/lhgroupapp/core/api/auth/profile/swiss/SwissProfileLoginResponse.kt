/*
 * Holds a login reply's credentials and transaction id, both required strings, matched to JSON by
 * the names shown.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.swiss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwissProfileLoginResponse(
    @Json(name = "credentials")
    val credentials: String,
    @Json(name = "transactionId")
    val transactionId: String
){
    /**
     * Masks both values in the printed form.
     */
    override fun toString(): String {

        return "SwissProfileLoginResponse(credentials=█████, transactionId=█████)"
    }
}
