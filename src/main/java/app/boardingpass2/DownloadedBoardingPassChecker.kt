/*
 * Allows a boarding pass id only if an id rebuilt from its first name, last name and flight number
 * field is already in the downloaded-id store.
 */
package app.boardingpass2

import app.boardingpass3.BoardingPassId
import app.boardingpass3.BoardingPassIdFactory
import app.boardingpass3.BoardingPassIdPredicate
import app.boardingpass3.BoardingPassIdStore

class DownloadedBoardingPassChecker(
    private val downloadedBoardingPassIdsStore: BoardingPassIdStore,
    private val boardingPassIdMapper: BoardingPassIdFactory
) : BoardingPassIdPredicate {

    override fun isAllowed(id: BoardingPassId): Boolean {
        val boardingPassId = boardingPassIdMapper.createFromNames(id.firstName, id.lastName, id.iataCodeFlightNumber)
        return downloadedBoardingPassIdsStore.containsId(boardingPassId)
    }
}
