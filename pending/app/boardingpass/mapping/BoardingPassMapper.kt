/*
 * Turns a stored boarding pass record into the app's boarding pass model, copying its flight
 * fields in order and reading the HTML file's content through the injected EncryptedFileStore.
 */
package app.boardingpass.mapping

import encryption.EncryptedFileStore
import app.trip3.BoardingPass
import app.trip3.BoardingPassData
import boardingpass.store.BoardingPassDB
import java.io.File

class BoardingPassMapper(
    private val fileEncryptor: EncryptedFileStore
)  {

    /**
     * Both dates pass through toString, so their text follows the date types' own formatting. The
     * rennelio file is passed on as is, without being read.
     */
    fun map(boardingPassDB: BoardingPassDB): BoardingPass {
        // Arguments are positional, so their order must match the BoardingPassData and
        // BoardingPass constructors.
        return BoardingPass(
            BoardingPassData(
                boardingPassDB.tripPnr,
                boardingPassDB.passengerId,
                boardingPassDB.flightId,
                boardingPassDB.boundId,
                boardingPassDB.departureDateTime,
                boardingPassDB.airlineCode,
                boardingPassDB.flightNumber,
                boardingPassDB.seat,
                boardingPassDB.departureDate.toString(),
                boardingPassDB.arrivalDate.toString()
            ),
            htmlContent = boardingPassDB.htmlFile.readSecureUrl(),
            boardingPassDB.rennelioFile
        )
    }

    private fun File?.readSecureUrl(): String? {
        return this?.let {
            fileEncryptor
                .readFileContent(it)
                ?.replace(oldValue = "http:", newValue = "https:")
        }
    }
}
