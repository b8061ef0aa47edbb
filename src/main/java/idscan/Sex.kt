/*
 * Sex of the document holder, matched case-insensitively by ScannedDocumentMapper, with UNKNOWN as
 * fallback.
 */
package idscan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Sex(val value: String) {
    MALE("MALE"),
    FEMALE("FEMALE"),
    UNKNOWN("");
}
