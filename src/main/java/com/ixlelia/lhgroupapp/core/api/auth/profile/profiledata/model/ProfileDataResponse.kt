/*
 * Holds six profile strings, each read from the JSON key of the same name. Any missing key leaves
 * its property as "", so a response without uid still builds. Moshi resolves
 * ProfileDataResponseJsonAdapter for this class.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.profiledata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileDataResponse(
  @Json(name = "accountType")
  val accountType: String = "",
  @Json(name = "membershipStatus")
  val membershipStatus: String = "",
  @Json(name = "academicTitle")
  val academicTitle: String = "",
  @Json(name = "firstName")
  val firstName: String = "",
  @Json(name = "lastName")
  val lastName: String = "",
  @Json(name = "uid")
  val uid: String = ""
)
