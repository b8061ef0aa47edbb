package app.sync

/**
 * Checks if the booking state is synchronizing
 */
class BookingSyncInProgressChecker(private val getBookingSyncStateInteractor: GetBookingSyncStateInteractor) {

    /**
     * Returns true if booking state is syncing, false otherwise
     * This method does not block: it reads the state the RX flow emits at once on subscription, and returns false while the stored state is not loaded yet
     */
    fun isBookingSyncing(): Boolean {
        var syncing = false
        getBookingSyncStateInteractor.observeDistinctBookingState()
            .map { it.isSyncing() }
            .startWithItem(false) //Only to ensure the flow always emits an item
            .subscribe { syncing = it }
            .dispose()
        return syncing
    }
}
