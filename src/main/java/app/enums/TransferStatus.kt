/*
 * Four transfer states, including FAILURE and READY, handled by Moshi without a generated adapter.
 */
package app.enums

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TransferStatus {
    IN_PROGRESS,
    NOT_AVAILABLE,
    FAILURE,
    READY
}
