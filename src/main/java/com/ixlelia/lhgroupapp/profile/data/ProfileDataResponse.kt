package com.ixlelia.lhgroupapp.profile.data

import com.squareup.moshi.Json

/**
 * The profile as the "profile/info" call returns it; any field may be missing.
 */
data class ProfileDataResponse(
    @Json(name = "accountType") val accountType: String? = null,
    @Json(name = "membershipStatus") val membershipStatus: String? = null,
    @Json(name = "academicTitle") val academicTitle: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "uid") val uid: String? = null,
    @Json(name = "loyaltyCardNumber") val loyaltyCardNumber: String? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: String? = null
)
