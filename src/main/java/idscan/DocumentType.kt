/*
 * Kinds of identity document, each holding the exact category string the scanner mapper matches,
 * with UNKNOWN as fallback.
 */
package idscan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DocumentType(val value: String) {
    PASSPORT("Passport"),
    NATIONAL_ID_CARD("National Identification Card"),
    VISA("Visa"),
    RESIDENT_CARD("Foreigner Identification Card"),
    UNKNOWN("");
}
