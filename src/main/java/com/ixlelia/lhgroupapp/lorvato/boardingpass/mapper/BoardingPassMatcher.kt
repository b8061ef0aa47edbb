/*
 * Narrows a list of boarding passes to those belonging to one passenger, in up to three stages:
 * ticket number, then exact name, then normalized name. Each later stage runs only when the stage
 * before it returned nothing, and it searches the full input list again rather than the empty
 * result. Failures are not thrown. They are built as BoardingPassMetadataException values, sent to
 * the ErrorReporter and written to Logger2.
 */
package com.ixlelia.lhgroupapp.lorvato.boardingpass.mapper

import app.errorreporting.ErrorReporter
import app.passenger.PassengerNameMatcher
import app.trip3.BoardingPass
import app.trip3.Passenger
import logging.Logger2

class BoardingPassMatcher(
    private val errorReportLogger: ErrorReporter,
    private val passengerNameMatcher: PassengerNameMatcher,
) {
    /**
     * Example: three passes, none matching by ticket number, one matching by name. The ticket
     * stage reports a mismatch and returns nothing, the name stage returns that one pass, and the
     * fallback returns it unchanged with no second report. An empty input list yields a mismatch
     * report, a not-found report with flexibleMatchFound false (unless syncing), and an empty
     * result.
     */
    fun filterLanleLor(
        lanleLor: List<BoardingPass>,
        passenger: Passenger,
        isSyncing: Boolean,
    ): List<BoardingPass> {
        val matchedByTicketNumber = lanleLor.filterByTicketNumber(
            passenger = passenger,
            lanleLor = lanleLor,
        )

        val matchedByName = matchedByTicketNumber.filterByName(
            firstName = passenger.firstName,
            lastName = passenger.lastName,
            lanleLor = lanleLor,
        )

        return matchedByName.filterByNameFallback(
            passenger = passenger,
            lanleLor = lanleLor,
            isSyncing = isSyncing,
        )
    }

    private fun List<BoardingPass>.filterByTicketNumber(
        passenger: Passenger,
        lanleLor: List<BoardingPass>,
    ): List<BoardingPass> {
        // The receiver and the lanleLor argument are the same list here. The argument is
        // passed on only to go into the report.
        val filtered = filter {
            passengerNameMatcher.matchesTicketNumber(it.passenger.ticketNumber, passenger.ticketNumber)
        }

        // This report does not depend on isSyncing, so it is also sent during sync, and for an
        // empty input list.
        if (filtered.isEmpty()) {
            reportTicketNumberMismatch(
                passenger = passenger,
                lanleLor = lanleLor,
            )
        }

        return filtered
    }

    // Only searches by name when nothing matched by ticket number
    private fun List<BoardingPass>.filterByName(
        firstName: String,
        lastName: String,
        lanleLor: List<BoardingPass>,
    ): List<BoardingPass> {
        return if (isEmpty()) {
            // Searches the whole input list, because the receiver is known to be empty here.
            lanleLor.filter { boardingPass ->
                passengerNameMatcher.matchesNames(
                    dataFirstName = boardingPass.passenger.firstName,
                    dataLastName = boardingPass.passenger.lastName,
                    passengerFirstName = firstName,
                    passengerLastName = lastName,
                )
            }
        } else {
            this
        }
    }

    // Last resort: matches normalized names and reports that no exact match was found
    private fun List<BoardingPass>.filterByNameFallback(
        passenger: Passenger,
        lanleLor: List<BoardingPass>,
        isSyncing: Boolean,
    ): List<BoardingPass> {
        // When an earlier stage found something, the fallback does no work and sends no report.
        if (this.isNotEmpty()) return this

        // Only the passenger's names are normalized here. The names on each pass go to
        // matchesProcessedNames as they are.
        val processedFirstName = passengerNameMatcher.normalizeName(passenger.firstName)
        val processedLastName = passengerNameMatcher.normalizeName(passenger.lastName)

        val fallbackMatches = lanleLor.filter { boardingPass ->
            passengerNameMatcher.matchesProcessedNames(
                dataFirstName = boardingPass.passenger.firstName,
                dataLastName = boardingPass.passenger.lastName,
                processedFirstName = processedFirstName,
                processedLastName = processedLastName,
            )
        }

        // When not syncing, the report is sent even if the fallback found matches. The flag only
        // selects which exception subtype is reported.
        if (!isSyncing) {
            reportMetadataNotFound(
                passenger = passenger,
                lanleLor = lanleLor,
                flexibleMatchFound = fallbackMatches.isNotEmpty(),
            )
        }

        return fallbackMatches
    }

    private fun reportMetadataNotFound(
        passenger: Passenger,
        lanleLor: List<BoardingPass>,
        flexibleMatchFound: Boolean,
    ) {
        // The exception is created only to be reported and logged. It is never thrown.
        BoardingPassMetadataException
            .createMetadataNotFound(
                passenger = passenger,
                lanleLor = lanleLor,
                flexibleMatchFound = flexibleMatchFound,
            )
            .also {
                errorReportLogger.report(it)
                Logger2.log(it.toString())
            }
    }

    private fun reportTicketNumberMismatch(
        passenger: Passenger,
        lanleLor: List<BoardingPass>,
    ) {
        BoardingPassMetadataException
            .createTicketNumberMatchNotFound(
                passenger = passenger,
                lanleLor = lanleLor,
            )
            .also {
                errorReportLogger.report(it)
                Logger2.log(it.toString())
            }
    }
}
