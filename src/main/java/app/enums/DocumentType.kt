/*
 * Single-constant document type, PASSPORT, handled by Moshi without a generated adapter.
 */
package app.enums

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DocumentType {
    PASSPORT
}
