package encryption

import android.util.Base64
import app.trip3.EncryptedBoardingPass
import boardingpass.store.BoardingPassDB

/**
 * Maps a stored boarding-pass row to the pass the in-memory cache holds (EncryptedBoardingPass):
 * the HTML file the repository downloaded and stored through [fileEncryptor] is read back and
 * carried as the pass's page (a data: URL the boarding-pass web view loads, links on https), and
 * the passbook entry names the stored (still encrypted) file RenneLioCacheRepository decrypts.
 * A row without its HTML file gives a pass without a page (url null: the screens show the
 * placeholder).
 */
class BoardingPassEncryptor(private val fileEncryptor: EncryptedFileStore) {

    fun map(boardingPassDB: BoardingPassDB): EncryptedBoardingPass {
        return EncryptedBoardingPass(
            id = boardingPassDB.id,
            pnr = boardingPassDB.pnr,
            flightNumber = boardingPassDB.flightNumber,
            flightAirlineIataCode = boardingPassDB.flightAirlineIataCode,
            lastChanged = boardingPassDB.lastChanged,
            firstName = boardingPassDB.firstName,
            lastName = boardingPassDB.lastName,
            ticketNumber = boardingPassDB.passengerTicketNumber,
            htmlUrl = boardingPassDB.htmlFile?.let { pageUrl(fileEncryptor.readFileContent(it)) }.orEmpty(),
            passbookUrl = boardingPassDB.rennelioFile?.path.orEmpty(),
        )
    }

    private fun pageUrl(html: String): String? {
        if (html.isEmpty()) return null
        val secure = html.replace(oldValue = "http:", newValue = "https:")
        return "data:text/html;base64," + Base64.encodeToString(secure.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
