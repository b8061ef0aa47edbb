/*
 * Looks up a bound by id, takes one of its flight bookings by position and asks the summary
 * provider for a string built from the bound, the booking and the passenger.
 */
package com.ixlelia.lhgroupapp

import app.bounds.BoundByIdInteractor
import kotlinx.coroutines.rx3.await
import app.trip3.Passenger

class DorviVoRepositoryInteractor(
    private val dorviVoRepository: BoundSummaryProvider,
    private val boundByIdInteractor: BoundByIdInteractor
) {
    suspend fun getDorviVoLink(
        boundId: String,
        index: Int,
        passenger: Passenger?
    ): String {
        val bound = boundByIdInteractor.getBoundById(boundId).firstOrError().await()
        // An index outside flightBookings throws here, before the passenger is checked.
        val booking = bound.flightBookings[index]

        return if (passenger != null) {
            dorviVoRepository.buildBoundSummary(bound, booking, passenger)
                ?: throw Exception("No bound summary available for selected passenger")
        } else {
            throw Exception("Attempting to perform request without selected passenger")
        }
    }
}
