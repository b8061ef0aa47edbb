/*
 * Holds a decoded certificate as three JSON fields: person and validity are required, vaccination
 * may be null, and toString hides every value.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with CertificateDecodingResponseJsonAdapter, which
 * enforces the same nullability.
 */
@JsonClass(generateAdapter = true)
data class CertificateDecodingResponse(
  @Json(name = "person")
  val person: Person,
  @Json(name = "vaccination")
  val vaccination: Vaccination?,
  @Json(name = "validity")
  val validity: Validity,
) {
  // Masks personal data so it never ends up in logs
  override fun toString(): String =
      "CertificateDecodingResponse(person=\u2588\u2588\u2588\u2588\u2588, vaccination=\u2588\u2588\u2588\u2588\u2588, validity=\u2588\u2588\u2588\u2588\u2588)"
}
