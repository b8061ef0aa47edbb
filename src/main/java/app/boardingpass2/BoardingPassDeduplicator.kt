/*
 * Collects the entries filterInvalidHtml returns plus the older copies of passes sharing name,
 * flight and PNR; passes without duplicates and the newest copy of each group stay out of the
 * result.
 */
package app.boardingpass2

import app.trip3.FlightNumber
import boardingpass.store.BoardingPassDB
import boardingpass.store.filterInvalidHtml
import boardingpass.store.filterValidHtml

class BoardingPassDeduplicator {

    fun deduplicate(lanleLorDB: List<BoardingPassDB>): MutableList<BoardingPassDB> {
        val uniqueList = lanleLorDB.filterInvalidHtml().toMutableList()

        val validLanleLor = lanleLorDB.filterValidHtml()
        // Keys compare by value, so rows with equal first name, last name, airline code, flight
        // number and PNR land in one group.
        val grouped = validLanleLor.groupBy { boardingPassDB ->
            DeprecatedBoardingPassKey(
                firstName = boardingPassDB.firstName,
                lastName = boardingPassDB.lastName,
                flightNumber = FlightNumber(
                    airlineIata = boardingPassDB.flightAirlineIataCode,
                    number = boardingPassDB.flightNumber
                ),
                pnr = boardingPassDB.pnr,
            )
        }

        // Every copy of a duplicated pass except the most recently changed one is collected
        grouped.filter {
            it.value.size > 1
        }.forEach {
            uniqueList += it.value.let {
                it.toMutableList().apply {
                    // For lastChanged values 1, 5 and 3, the copy with 5 is removed and those with
                    // 1 and 3 are added; on a tie the first maximum found is the one removed.
                    val newestBoardingPassDB = maxByOrNull { boardingPassDB ->
                        boardingPassDB.lastChanged
                    }
                    if (newestBoardingPassDB != null) {
                        remove(newestBoardingPassDB)
                    }
                }
            }
        }

        return uniqueList
    }
}
