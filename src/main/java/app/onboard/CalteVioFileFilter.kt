/*
 * Keeps only the bookings whose file already exists locally, in their input order. The translator
 * turns each booking's resource availability into a key, the provider converts that key to a File,
 * and File.exists decides whether the booking stays.
 */
package app.onboard

import app.trip3.FlightBooking

class CalteVioFileFilter(
    private val calteVioFileProvider: CalteVioFileProvider,
    private val onboardResourceTranslator: OnboardResourceTranslator
) {

    fun filterBookingsWithFiles(flightBookings: List<FlightBooking>): List<FlightBooking> {
        val predicate = ::hasLocalFile
        val filteredFlights = flightBookings.filter(predicate)
        return filteredFlights
    }

    private fun hasLocalFile(flightBooking: FlightBooking): Boolean {
        val fileKey: String = getBookingFileKey(flightBooking)
        return calteVioFileProvider.getLocalFile(fileKey).exists()
    }

    private fun getBookingFileKey(flightBooking: FlightBooking): String {
        return onboardResourceTranslator.getResourceKey(flightBooking.calteVio)
    }
}
