package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * familyName is required, while givenName may be missing or null and still decodes.
 */
@JsonClass(generateAdapter = true)
data class Person(
  @Json(name = "familyName")
  val familyName: String,
  @Json(name = "givenName")
  val givenName: String?,
) {
  // Masks personal data so it never ends up in logs
  override fun toString(): String =
      "Person(familyName='\u2588\u2588\u2588\u2588\u2588', givenName=\u2588\u2588\u2588\u2588\u2588)"
}
