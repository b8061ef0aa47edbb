/*
 * Holds the booking, boarding-pass and calteVio sync states together and answers aggregate
 * questions about them for the overall-state mapping.
 */
package app.sync

import org.joda.time.DateTime

data class AppDataSyncState(val booking: SyncState, val boardingPass: SyncState, val calteVio: SyncState) {

    fun isAnySyncing() = booking is SyncState.InProgressSyncState || boardingPass is SyncState.InProgressSyncState || calteVio is SyncState.InProgressSyncState

    /**
     * Folds the three lastUpdate values down to the earliest one; the order of the list does not
     * change the result.
     */
    fun getEarliestLastUpdate(): DateTime {
        return listOf(
            boardingPass.lastUpdate,
            booking.lastUpdate,
            calteVio.lastUpdate
        )
            .reduce { one, two -> one.earlierOf(two) }
    }

    /**
     * calteVio is not checked, so an error or in-progress calteVio state still returns true here.
     */
    fun isBookingAndBoardingPassSynced(): Boolean {
        return booking is SyncState.SuccessSyncState && boardingPass is SyncState.SuccessSyncState
    }

    private fun DateTime.earlierOf(other: DateTime): DateTime {
        return if (this.isBefore(other)) this else other
    }

    companion object {
        private val defaultSuccessState = SyncState.default
        /**
         * All three slots share the single epoch-dated success state.
         */
        val default = AppDataSyncState(defaultSuccessState, defaultSuccessState, defaultSuccessState)
    }

}
