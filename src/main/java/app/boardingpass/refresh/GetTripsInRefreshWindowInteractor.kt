/*
 * Narrows the trips chosen for synchronization to those inside the boarding pass refresh window,
 * applying the window checker to each trip of every list that get() delivers.
 */
package app.boardingpass.refresh

import app.trip3.Trip
import tripsync.GetTripsToSynchronizeInteractor

class GetTripsInRefreshWindowInteractor(
    private val getTripsToSynchronizeInteractor: GetTripsToSynchronizeInteractor,
    private val boardingPassRefreshWindowChecker: BoardingPassRefreshWindowChecker
) {

    fun getTripsInRefreshWindow() =
        getTripsToSynchronizeInteractor
            .get()
            .map(this::filterTripsInRefreshWindow)

    /**
     * Keeps input order; an empty list yields an empty list.
     */
    private fun filterTripsInRefreshWindow(trips: List<Trip>): List<Trip> {
        return trips.filter { boardingPassRefreshWindowChecker.isInRefreshWindow(it) }
    }

}
