/*
 * Chooses which boarding-pass UI model to show for one passenger. A pass with a URL always wins
 * and is built by WebViewUiModelFactory. Otherwise a sync in progress shows the fetching model,
 * and anything else falls back to the placeholder mapper.
 */
package app.boardingpass.ui2

import app.boardingpass.model.BoardingPassUiModel
import app.boardingpass.model.BoardingPassUiModel2
import app.boardingpass.placeholder.BoardingPassPlaceHolderMapper
import app.boardingpass.placeholder.BoardingPassUiMapper
import app.boardingpass3.FlightPassengerIndexed
import app.trip3.BoardingPass

internal class PassengerUiModelFactory(
    private val webViewUiModelFactory: WebViewUiModelFactory,
    private val placeHolderUiModelFactory: BoardingPassPlaceHolderMapper,
    private val fetchingUiModelFactory: BoardingPassUiMapper,
) {
    fun createUiModel(
        flightPassenger: FlightPassengerIndexed,
        boardingPass: BoardingPass?,
        isSyncing: Boolean,
    ): BoardingPassUiModel {
        val isBoardingPassAvailable: Boolean = boardingPass != null
        val urlAvailable: Boolean = boardingPass?.url != null
        // The non-null check on boardingPass is redundant with urlAvailable, but it lets Kotlin
        // smart-cast boardingPass to non-null for create().
        return if (urlAvailable && boardingPass != null) {
            val webViewModel: BoardingPassUiModel2 = webViewUiModelFactory.create(flightPassenger, boardingPass)
            webViewModel
        } else if (isSyncing) {
            val fetchingUiModel: BoardingPassUiModel = fetchingUiModelFactory.map(flightPassenger)
            fetchingUiModel
        } else {
            // Here urlAvailable is always false. For example, a pass with a null URL while not
            // syncing maps with (true, false), and no pass at all maps with (false, false).
            placeHolderUiModelFactory.map(flightPassenger, isBoardingPassAvailable, urlAvailable)
        }
    }
}
