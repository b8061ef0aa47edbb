/*
 * Holds a login error's name and status code, and both checks below require status 401 plus an
 * exact, case-sensitive name.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.pis.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileLoginServiceError(
    @Json(name = "name") val name: String,
    @Json(name = "statusCode") val statusCode: Int
) {
    fun isAccountLocked(): Boolean = name == "Locked" && statusCode == 401

    fun isAccountNotActivated(): Boolean = name == "AccountNotActivated" && statusCode == 401
}
