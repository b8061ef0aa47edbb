/*
 * Decides whether boarding-pass or raw name data belongs to a passenger by comparing ticket
 * numbers or first and last names, ignoring case. Name checks first try a plain comparison, then
 * fall back to normalized forms. Normalizing uppercases a name, strips it to letters and digits,
 * and removes one leading title. matchesPassenger and matchesPassengerNames combine the plain and
 * processed variants, and the processed variants call normalizeName on the data side.
 */
package app.passenger

import app.trip3.BoardingPass2
import app.trip3.PassengerWithDocumentIssued
import java.util.Locale

class PassengerNameMatcher {

    companion object {
        /**
         * Checked in list order, and only the first title that prefixes the name is removed, after
         * spaces and punctuation are already gone.
         */
        private val TITLES = listOf(
                "MR",
                "MRS",
                "MS",
                "MISS",
                "MSTR",
                "MRPROF",
                "MRSPROF",
                "DR",
                "PROF"
        )
    }

    fun matchesTicketNumber(
            ticketNumber: String?,
            passengerTicketNumber: String?
    ): Boolean {
        // A null or empty ticket number never matches, even if the passenger's ticket number is
        // also null or empty.
        return !ticketNumber.isNullOrEmpty() && ticketNumber.equals(passengerTicketNumber, true)
    }

    fun matchesNames(
            dataFirstName: String,
            dataLastName: String,
            passengerFirstName: String,
            passengerLastName: String
    ): Boolean {
        return dataFirstName.equals(passengerFirstName, true) && dataLastName.equals(passengerLastName, true)
    }

    fun matchesDataNames(
            data: BoardingPass2,
            firstName: String,
            lastName: String
    ): Boolean {
        return data.firstName.equals(firstName, true) && data.lastName.equals(lastName, true)
    }

    fun matchesPassengerNames(
            dataFirstName: String,
            dataLastName: String,
            passenger: PassengerWithDocumentIssued
    ): Boolean {
        // Plain comparison first, then the normalized fallback. E.g. data "John" against passenger
        // "Mr John": the plain check fails, the passenger side becomes MRJOHN and then JOHN, the
        // data side becomes JOHN, and they match.
        return matchesNames(
                dataFirstName,
                dataLastName,
                passenger.firstName,
                passenger.lastName
        ) || matchesProcessedNames(
                dataFirstName,
                dataLastName,
                normalizeName(passenger.firstName),
                normalizeName(passenger.lastName)
        )
    }

    fun matchesPassenger(
            data: BoardingPass2,
            passenger: PassengerWithDocumentIssued
    ): Boolean {
        return matchesDataNames(
                data,
                passenger.firstName,
                passenger.lastName
        ) || matchesProcessedData(
                data,
                normalizeName(passenger.firstName),
                normalizeName(passenger.lastName)
        )
    }

    /**
     * The processed arguments are expected to be normalized already; only the data names are
     * normalized here.
     */
    fun matchesProcessedNames(
            dataFirstName: String,
            dataLastName: String,
            processedFirstName: String,
            processedLastName: String
    ): Boolean {
        return normalizeName(dataFirstName).equals(processedFirstName, true) &&
                normalizeName(dataLastName).equals(processedLastName, true)
    }

    fun matchesProcessedData(
            data: BoardingPass2,
            processedFirstName: String,
            processedLastName: String
    ): Boolean {
        return normalizeName(data.firstName).equals(processedFirstName, true) &&
                normalizeName(data.lastName).equals(processedLastName, true)
    }

    /**
     * Locale.ROOT keeps uppercasing independent of the device locale. Filtering runs before title
     * removal, so "Dr. Ann" becomes DRANN and then ANN. isLetterOrDigit also keeps non-Latin
     * letters.
     */
    fun normalizeName(name: String) = removeTitle(name.uppercase(Locale.ROOT).keepLettersAndDigits())

    private fun String.keepLettersAndDigits(): String {
        return filter { it.isLetterOrDigit() }
    }

    private fun removeTitle(name: String): String {
        val title = TITLES.firstOrNull { name.startsWith(it) } ?: ""
        return name.removePrefix(title)
    }
}
