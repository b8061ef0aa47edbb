/*
 * Describes the ways a passenger's boarding passes can fail to be matched, as a closed family of
 * runtime exceptions. The companion factories build the message and pick the subtype. Passenger
 * and pass names, and the ticket number, appear only in debug configurations and are masked
 * otherwise.
 */
package com.ixlelia.lhgroupapp.lorvato.boardingpass.mapper

import app.defaults.RuntimeConfig
import app.trip3.BoardingPass
import app.trip3.Passenger

sealed class BoardingPassMetadataException private constructor(
    override val message: String,
) : RuntimeException(message) {

    companion object {
        fun createTicketNumberMatchNotFound(
            passenger: Passenger,
            lanleLor: List<BoardingPass>,
        ): TicketNumberMatchNotFound {
            // Unlike the metadata message below, the debug text here also includes the passenger's
            // ticket number.
            val message = if (RuntimeConfig.isDebug()) {
                "Passenger: '${passenger.firstName} ${passenger.lastName} ${passenger.ticketNumber}'; MBPs: [${lanleLor.formatLanleLor()}]"
            } else {
                "Passenger: █████ █████; MBPs: [${lanleLor.formatLanleLor()}]"
            }

            return TicketNumberMatchNotFound(message)
        }

        fun createMetadataNotFound(
            passenger: Passenger,
            lanleLor: List<BoardingPass>,
            flexibleMatchFound: Boolean,
        ): BoardingPassMetadataException {
            val message = if (RuntimeConfig.isDebug()) {
                "Passenger: '${passenger.firstName} ${passenger.lastName}'; MBPs: [${lanleLor.formatLanleLor()}]"
            } else {
                "Passenger: █████ █████; MBPs: [${lanleLor.formatLanleLor()}]"
            }

            // True means only the normalized-name fallback matched, which gives
            // ExactMetadataNotFound. False means no stage matched at all.
            return if (flexibleMatchFound) {
                ExactMetadataNotFound(message)
            } else {
                MetadataNotFound(message)
            }
        }

        /**
         * Example in debug: passes for A B and C D give 'A B', 'C D'. An empty list gives an empty
         * string, so the message ends in MBPs: [].
         */
        private fun List<BoardingPass>.formatLanleLor() = joinToString(separator = ", ") { it.describe() }

        // Names are masked unless running a debug configuration
        private fun BoardingPass.describe(): String = if (RuntimeConfig.isDebug()) {
            "'${passenger.firstName} ${passenger.lastName}'"
        } else {
            "'█████ █████'"
        }
    }

    /**
     * Because the base constructor is private, only these nested classes can extend it.
     */
    class MetadataNotFound(message: String) : BoardingPassMetadataException(message)

    class ExactMetadataNotFound(message: String) : BoardingPassMetadataException(message)

    class TicketNumberMatchNotFound(message: String) : BoardingPassMetadataException(message)
}
