package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * display is optional, so an empty object decodes to Property(display = null).
 */
@JsonClass(generateAdapter = true)
data class Property(
  @Json(name = "display")
  val display: String?,
) {
  // Masks the value so it never ends up in logs
  override fun toString(): String =
      "Property(code=\u2588\u2588\u2588\u2588\u2588, display=\u2588\u2588\u2588\u2588\u2588)"
}
