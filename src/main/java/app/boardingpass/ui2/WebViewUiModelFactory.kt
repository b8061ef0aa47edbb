/*
 * Turns a boarding pass that has a URL into the web-view UI model. It derives an id from the pass
 * details, maps the passenger, and copies the URL, sync status and passbook file.
 */
package app.boardingpass.ui2

import app.boardingpass.model.BoardingPassUiModel2
import app.boardingpass3.BoardingPassId
import app.boardingpass3.BoardingPassIdFactory
import app.boardingpass3.FlightPassengerIndexed
import app.trip3.BoardingPass
import app.trip3.BoardingPassDetails
import lorvato.boardingpass.mapper.FlightPassengerUiMapper
import java.io.File

internal class WebViewUiModelFactory(
    private val boardingPassIdMapper: BoardingPassIdFactory,
    private val flightPassengerUiModelMapper: FlightPassengerUiMapper,
) {
    fun create(
        flightPassenger: FlightPassengerIndexed,
        boardingPass: BoardingPass,
    ): BoardingPassUiModel2 {
        val boardingPass2: BoardingPassDetails = boardingPass.boardingPass2
        // The id comes from the nested details' first name, last name and flight number, not from
        // the pass object itself.
        val id: BoardingPassId = boardingPassIdMapper.createFromNames(
            boardingPass2.firstName,
            boardingPass2.lastName,
            boardingPass2.toFlightNumber(),
        )
        // passFile is null when passbookUrl is blank. For example, "" or "  " ends in `ifBlank`
        // returning null, so `let` is skipped. Any other string becomes a File built from that
        // path.
        val uiModel: BoardingPassUiModel2 = BoardingPassUiModel2(
            id = id,
            flightPassengerUiModel = flightPassengerUiModelMapper.toUiModel(flightPassenger),
            url = boardingPass.url,
            mbpUiState = boardingPass.syncStatus,
            passFile = boardingPass.passbookUrl.ifBlank { null }?.let(::File),
        )
        return uiModel
    }
}
