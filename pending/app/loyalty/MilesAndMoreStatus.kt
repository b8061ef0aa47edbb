/*
 * Builds three private status strings when constructed. Each one is the MilesAndMoreConfig prefix
 * followed by a StatusConstants value, for frequent traveller, senator and HON status.
 */
package app.loyalty

import config.MilesAndMoreConfig
import config.StatusConstants

class MilesAndMoreStatus : StatusBase() {

    private val frequentTravellerStatus: String
    private val senatorStatus: String
    private val honStatus: String

    init {
        val config = MilesAndMoreConfig
        frequentTravellerStatus = config.prefix() + StatusConstants.MILES_AND_MORE_STATUS_FREQUENT_TRAVELLER
        senatorStatus = config.prefix() + StatusConstants.MILES_AND_MORE_STATUS_SENATOR
        honStatus = config.prefix() + StatusConstants.MILES_AND_MORE_STATUS_HON
    }
}
