package app.flightstatus3

import java.util.Locale

enum class Disruption(val message: String) {
    CANCELLED("Cancelled"),
    MISCONNECTED("Misconnected")

    ;

    val type = StatusType.ERROR

    /**
     * The status text the services send and the database stores (the same text as message).
     */
    val code: String get() = message


    companion object {
        /**
         * Lowercasing with Locale.US avoids device-locale case rules. Returns null when unmatched
         * or when message is null.
         */
        fun findByMessage(message: String?) = values().firstOrNull { it.message.lowercase(Locale.US) == message?.lowercase(Locale.US) }

        /** The status value as a booking answer carries it; matched as findByMessage does. */
        fun fromValue(value: String?) = findByMessage(value)
    }
}

/** The getter form of message, for callers that read it as getMessage(). */
fun Disruption.getMessage(): String = message
