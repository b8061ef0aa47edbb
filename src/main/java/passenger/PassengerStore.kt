/*
 * Holds passengers added through updatePassenger in memory. clearPassengers sets
 * isCkiStatusChecked and confirm sets isMbpChecked on every passenger, and each then drops those
 * with both flags set, so a passenger is removed only after both calls.
 */
package passenger

import app.passenger.PassengerSelectionView
import app.trip3.PassengerWithDocumentIssued

class PassengerStore : PassengerSelectionView{
    private var passengers = mutableListOf<PassengerWithDocumentIssued>()
    // Holds the list created at construction; removeFinished() replaces [passengers] with a new list.
    private val passengerList: List<PassengerWithDocumentIssued> = passengers


    private fun removeFinished() {
        // A new list replaces the old one, so lists already returned by getPassengers still hold
        // the removed passengers.
        passengers = passengers.filterNot { it.isCkiStatusChecked && it.isMbpChecked }.toMutableList()
    }

    override fun clearPassengers() {
        passengers.forEach {
            it.isCkiStatusChecked = true
        }
        removeFinished()
    }

    override fun getPassengers(): List<PassengerWithDocumentIssued> = passengers

    override fun confirm() {
        passengers.forEach {
            it.isMbpChecked = true
        }
        removeFinished()
    }


    override fun updatePassenger(passenger: PassengerWithDocumentIssued) {
        passengers.add(passenger)
    }
}
