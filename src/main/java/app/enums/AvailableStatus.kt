/*
 * Two-state availability flag that Moshi handles without a generated adapter.
 */
package app.enums

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AvailableStatus {
    AVAILABLE,
    NOT_AVAILABLE
}
