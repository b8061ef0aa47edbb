/*
 * Tallies a list of boarding pass UI models into one BoardingPassTrackingData record: loaded
 * successes, per-status fallback counts and the overall total, built in one pass over the list
 * with local counters returned together at the end.
 */
package lorvato.boardingpass.mapper

import app.analytics.BoardingPassTrackingData
import app.boardingpass.model.BoardingPassStatus
import app.boardingpass.model.BoardingPassUiModel

/**
 * Maps boarding pass data to summary UI models
 */
class BoardingPassSummaryMapper {
    /**
     * Creates a summary of boarding pass status
     */
    fun summarize(boardingPassList: List<BoardingPassUiModel>): BoardingPassTrackingData {
        var checkedIn = 0
        var metaDataNotFound = 0
        var htmlError = 0
        var noDigitalBoardingPass = 0
        var airlineOutsideGroup = 0

        val totalBps = boardingPassList.size
        var totalLoadedBps = 0

        // Each model raises at most one counter besides the total; a Success without a grid
        // position, any other model type, and fallback statuses outside the five listed raise only
        // the total.
        boardingPassList.forEach { bp ->
            when {
                bp is BoardingPassUiModel.Success && bp.gridPosition != null -> {
                    totalLoadedBps++
                }

                bp is BoardingPassUiModel.BoardingPassFallback -> {
                    when (bp.status) {
                        BoardingPassStatus.CHECK_IN -> checkedIn++
                        BoardingPassStatus.NOT_LOADED -> metaDataNotFound++
                        BoardingPassStatus.HTML_ERROR -> htmlError++
                        BoardingPassStatus.NO_DIGITAL_BOARDING_PASS -> noDigitalBoardingPass++
                        BoardingPassStatus.AIRLINE_OUTSIDE_OF_GROUP -> airlineOutsideGroup++
                        else -> {} // Not used to update counts
                    }
                }
            }
        }

        // Counts from CHECK_IN fallbacks are reported as notCheckedIn; for example three items
        // (one positioned Success, two CHECK_IN fallbacks) give loaded 1, notCheckedIn 2, all 3.
        return BoardingPassTrackingData(
            notCheckedIn = checkedIn,
            metadataNotFound = metaDataNotFound,
            htmlNotDownloaded = htmlError,
            noDigitalMbp = noDigitalBoardingPass,
            notIxleLiaAirline = airlineOutsideGroup,
            loaded = totalLoadedBps,
            all = totalBps
        )
    }
}
