/*
 * Carries the single credentials string sent to refresh a profile, written under the JSON name
 * credentials.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.swiss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwissProfileRefreshRequest(

    @Json(name = "credentials")
    val credentials: String

){

    companion object {
        private val empty = SwissProfileRefreshRequest("")
    }

    /**
     * Hides the credentials value when the object is printed.
     */
    override fun toString(): String {
        return "SwissProfileRefreshRequest(credentials='█████')"
    }

}
