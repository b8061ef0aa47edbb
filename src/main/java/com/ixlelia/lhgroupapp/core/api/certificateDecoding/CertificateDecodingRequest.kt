package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses CertificateDecodingRequestJsonAdapter for this class rather than reflection.
 */
@JsonClass(generateAdapter = true)
data class CertificateDecodingRequest(
  @Json(name = "rawDcc")
  val rawDcc: String
) {
  // Masks the raw certificate so it never ends up in logs
  override fun toString(): String =
      "CertificateDecodingRequest(rawDcc='\u2588\u2588\u2588\u2588\u2588')"
}
