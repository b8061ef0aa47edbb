/*
 * Splits old stored boarding passes against new ones with the trip splitter, then deduplicates the
 * old passes that no trip matched.
 */
package app.boardingpass2

import app.trip3.Trip
import boardingpass.store.BoardingPassDB

class BoardingPassMerger(
    private val deprecatedBoardingPassSelector: BoardingPassDeduplicator,
    private val boardingPassBookingMatcher: BoardingPassTripSplitter
) {

    // A boarding pass is kept unless an old one with the same id is at least as recent and already has its HTML file.
    private fun shouldKeep(
        boardingPass: BoardingPassDB,
        oldLanleLor: List<BoardingPassDB>
    ): Boolean {
        val oldBoardingPass = oldLanleLor.find { it.id == boardingPass.id }
        return oldBoardingPass?.let {
            boardingPass.lastChanged.isAfter(it.lastChanged) || it.htmlFile == null
        } ?: true
    }

    fun splitLanleLor(
        oldLanleLorDB: List<BoardingPassDB>,
        newLanleLorDB: List<BoardingPassDB>,
        trips: List<Trip>
    ): Pair<List<BoardingPassDB>, List<BoardingPassDB>> {
        val splitResult =
            boardingPassBookingMatcher.partitionByTrips(
                oldLanleLorDB,
                newLanleLorDB,
                trips
            )
        val matchingOldLanleLor = splitResult.first
        val nonMatchingOldLanleLor = splitResult.second
        // These are the old passes not matched to a trip, and the keep check below compares
        // against them.
        val deprecatedLanleLor = oldLanleLorDB.minus(matchingOldLanleLor)

        // Entries in the split's second list survive if shouldKeep allows them against the
        // unmatched old passes; for example, one whose id is absent from that list is always kept.
        val filteredLanleLor = nonMatchingOldLanleLor.filter { newBoardingPass ->
            shouldKeep(newBoardingPass, deprecatedLanleLor)
        }

        // The first list holds the deduplicated unmatched old passes followed by the matched old
        // ones, and the second holds the filtered list.
        return Pair(
            deprecatedBoardingPassSelector.deduplicate(deprecatedLanleLor)
                .apply { addAll(matchingOldLanleLor) },
            filteredLanleLor
        )
    }
}
