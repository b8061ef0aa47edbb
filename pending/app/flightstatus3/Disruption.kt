package app.flightstatus3

import java.util.Locale

enum class Disruption(private val message: String) {
    CANCELLED("Cancelled"),
    MISCONNECTED("Misconnected")

    ;

    private val type = StatusType.ERROR

    fun getMessage() = message
    fun getType() = type


    companion object {
        /**
         * Lowercasing with Locale.US avoids device-locale case rules. Returns null when unmatched
         * or when message is null.
         */
        fun findByMessage(message: String?) = values().firstOrNull { it.getMessage().toLowerCase(Locale.US) == message?.toLowerCase(Locale.US) }
    }
}
