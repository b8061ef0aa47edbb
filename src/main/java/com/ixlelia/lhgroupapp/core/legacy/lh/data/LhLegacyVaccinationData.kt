/*
 * Holds one vaccination record read from JSON whose keys match the property names. lastName,
 * rawQRData and uuid are required, and the other four may be null or absent.
 */
package com.ixlelia.lhgroupapp.core.legacy.lh.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks for the adapter class by the name
 * LhLegacyVaccinationDataJsonAdapter in this package, so renaming either class breaks that lookup.
 */
@JsonClass(generateAdapter = true)
data class LhLegacyVaccinationData(
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "rawQRData") val rawQRData: String,
    @Json(name = "vaccinationDate") val vaccinationDate: String?,
    @Json(name = "vaccineName") val vaccineName: String?,
    @Json(name = "validToDate") val validToDate: String?,
    @Json(name = "uuid") val uuid: String
) {

    // All values are masked so that personal data never ends up in logs.
    override fun toString(): String {
        // Every field, including the nullable ones, prints the same fixed mask, so the output
        // never shows whether a value was null.
        return "LhLegacyVaccinationData(" +
                "firstName=\u2588\u2588\u2588\u2588\u2588, " +
                "lastName=\u2588\u2588\u2588\u2588\u2588, " +
                "rawQRData=\u2588\u2588\u2588\u2588\u2588, " +
                "vaccinationDate=\u2588\u2588\u2588\u2588\u2588, " +
                "vaccineName=\u2588\u2588\u2588\u2588\u2588, " +
                "validToDate=\u2588\u2588\u2588\u2588\u2588, " +
                "uuid=\u2588\u2588\u2588\u2588\u2588)"
    }
}
