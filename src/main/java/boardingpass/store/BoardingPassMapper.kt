/*
 * Converts between app.trip3.BoardingPass models and BoardingPassDB rows, and hands rows to
 * BoardingPassEncryptor to get EncryptedBoardingPass values. Each list method maps element by
 * element, so output order and size match the input, and an empty list gives an empty list. A
 * round trip through BoardingPassDB keeps the pass fields but drops any attached files.
 */
package boardingpass.store

import android.net.Uri

import app.trip3.EncryptedBoardingPass
import app.trip3.FlightNumber

import encryption.BoardingPassEncryptor

class BoardingPassMapper(private val boardingPassEncryptor: BoardingPassEncryptor) {

    /**
     * Delegates each row to the encryptor's map; this class does no encryption of its own.
     */
    private fun encryptBoardingPass(boardingPassDB: BoardingPassDB): EncryptedBoardingPass {
        return boardingPassEncryptor.map(boardingPassDB)
    }

    /**
     * htmlUrl and passbookUrl are parsed into Uris. htmlFile and rennelioFile are left null.
     */
    private fun toBoardingPassDB(boardingPass: app.trip3.BoardingPass): BoardingPassDB {
        return BoardingPassDB(id = boardingPass.id,
            pnr = boardingPass.pnr,
            flightNumber = boardingPass.flightNumber,
            flightAirlineIataCode = boardingPass.flightAirlineIataCode,
            lastChanged = boardingPass.lastChanged,
            firstName = boardingPass.firstName,
            lastName = boardingPass.lastName,
            passengerTicketNumber = boardingPass.ticketNumber,
            htmlUri = Uri.parse(boardingPass.htmlUrl),
            rennelioUri = Uri.parse(boardingPass.passbookUrl))
    }

    /**
     * Uris go back to strings through toString. htmlFile and rennelioFile are dropped.
     */
    private fun toBoardingPass(boardingPassDB: BoardingPassDB): app.trip3.BoardingPass {
        return app.trip3.BoardingPass(id = boardingPassDB.id,
            pnr = boardingPassDB.pnr,
            flightNumber = boardingPassDB.flightNumber,
            flightAirlineIataCode = boardingPassDB.flightAirlineIataCode,
            lastChanged = boardingPassDB.lastChanged,
            firstName = boardingPassDB.firstName,
            lastName = boardingPassDB.lastName,
            ticketNumber = boardingPassDB.passengerTicketNumber,
            htmlUrl = boardingPassDB.htmlUri.toString(),
            passbookUrl = boardingPassDB.rennelioUri.toString())
    }

    /**
     * Each result has htmlFile and rennelioFile null, so filterInvalidHtml keeps all of them until
     * files are attached.
     */
    fun toBoardingPassDBs(lanleLor: List<app.trip3.BoardingPass>): List<BoardingPassDB> {
        return lanleLor.map { toBoardingPassDB(it) }
    }

    /**
     * The output lines up index by index with the input rows.
     */
    fun encryptLanleLor(lanleLorDB: List<BoardingPassDB>): List<EncryptedBoardingPass> {
        return lanleLorDB.map { encryptBoardingPass(it) }
    }

    /**
     * Goes through the app.trip3.BoardingPass form first, since toFlightNumber is called on that
     * type, giving one FlightNumber per row.
     */
    fun toNotifications(lanleLorDB: List<BoardingPassDB>): List<FlightNumber> {
        return lanleLorDB
            .let { toLanleLor(it) }
            .map { it.toFlightNumber() }
    }

    fun toLanleLor(lanleLorDB: List<BoardingPassDB>): List<app.trip3.BoardingPass> {
        return lanleLorDB.map { toBoardingPass(it) }
    }
}
