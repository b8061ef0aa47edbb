/*
 * Pairs a message text with its StatusType.
 */
package app.flightstatus3

data class StatusMessage(
        val message: String,
        val type: StatusType
)
