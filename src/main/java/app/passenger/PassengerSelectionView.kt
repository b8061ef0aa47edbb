/*
 * View contract for listing, updating, clearing and confirming passengers with issued documents.
 */
package app.passenger

import app.trip3.PassengerWithDocumentIssued

interface PassengerSelectionView {
    fun clearPassengers()

    fun getPassengers(): List<PassengerWithDocumentIssued>

    fun confirm()
    fun updatePassenger(passenger: PassengerWithDocumentIssued)
}
