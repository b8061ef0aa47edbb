/*
 * Holds the fields read from one scanned identity document and maps each to its JSON name for
 * Moshi.
 */
package com.ixlelia.lhgroupapp.idscan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import idscan.DocumentType
import idscan.Sex

/**
 * Only type, id and gender are required; every other field may be null.
 */
@JsonClass(generateAdapter = true)
data class ScannedDocument(
    @Json(name="docType")
    val type: DocumentType,
    @Json(name="docId")
    val id: String,
    @Json(name="firstName")
    val firstName: String?,
    @Json(name="lastName")
    val lastName: String?,
    @Json(name="gender")
    val gender: Sex,
    @Json(name="nationality")
    val nationality: String?,
    @Json(name="dateOfBirth")
    val dateOfBirth: String?,
    @Json(name="documentNumber")
    val documentNumber: String?,
    @Json(name="dateOfExpiry")
    val dateOfExpiry: String?,
    @Json(name="validForCountry")
    val validForCountry: String?
) {
    /**
     * Returns a fixed text with none of the field values, so printing or logging an instance never
     * shows document data.
     */
    override fun toString(): String {
        return "ScannedDocument(type=█████, id='█████', firstName=█████, lastName='█████', gender='█████', nationality='█████', dateOfBirth='█████', documentNumber='█████', dateOfExpiry='█████', validForCountry='█████')"
    }
}
