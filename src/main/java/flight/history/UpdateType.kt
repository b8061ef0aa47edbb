/*
 * Kinds of flight change, each with an expiry in seconds: 900 for gate changes, 0 for UNKNOWN.
 */
package flight.history

import java.util.concurrent.TimeUnit

@Suppress("unused")
enum class UpdateType(val expirationTimeInSec: Long) {
    DEPARTURE_GATE_CHANGE(expirationTimeInSec = TimeUnit.MINUTES.toSeconds(15)),
    UNKNOWN(expirationTimeInSec = 0);

    companion object {
        /**
         * Case-sensitive match; unknown names give UNKNOWN instead of throwing.
         */
        fun fromName(name: String): UpdateType {
            return UpdateType.entries.firstOrNull { it.name == name } ?: UNKNOWN
        }
    }
}
