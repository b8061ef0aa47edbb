/*
 * Models check-in inputs; the Default variant carries a booking code and a passenger name.
 */
package app.checkin9

import app.defaults.RuntimeConfig

sealed class CheckInRequest {
    data class Default(
        val bookingCode: String,
        val firstName: String,
        val lastName: String
    ) : CheckInRequest() {
        override fun toString(): String {
            // Real values appear only in debug mode; otherwise each field prints as five block
            // characters to keep personal data out of logs.
            if (RuntimeConfig.debugEnabled) {
                return "Default(bookingCode='$bookingCode', firstName='$firstName', lastName='$lastName')"
            }

            return "Default(bookingCode='\u2588\u2588\u2588\u2588\u2588', firstName='\u2588\u2588\u2588\u2588\u2588', lastName='\u2588\u2588\u2588\u2588\u2588')"
        }
    }
}
