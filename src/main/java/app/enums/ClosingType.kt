/*
 * Two closing types, USER and SYSTEM, handled by Moshi without a generated adapter.
 */
package app.enums

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ClosingType {
    USER,
    SYSTEM
}
