/*
 * Holds one vaccination entry whose date is kept as a raw String, with each property read from the
 * JSON key of the same name.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vaccination(
    @Json(name = "targetedDisease")
    val targetedDisease: Property?,
    @Json(name = "medicinalProduct")
    val medicinalProduct: Property?,
    @Json(name = "dateOfVaccination")
    val dateOfVaccination: String?,
) {
  /**
   * Every value prints as five block characters, so string output shows the field names but never
   * the data.
   */
  override fun toString(): String =
      "Vaccination(targetedDisease=\u2588\u2588\u2588\u2588\u2588, medicinalProduct=\u2588\u2588\u2588\u2588\u2588, dateOfVaccination=\u2588\u2588\u2588\u2588\u2588)"
}
