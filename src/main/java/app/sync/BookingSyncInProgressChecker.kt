package app.sync

/**
 * Checks if the booking state is synchronizing
 */
class BookingSyncInProgressChecker(private val getBookingSyncStateInteractor: GetBookingSyncStateInteractor) {

    /**
     * Returns true if booking state is syncing, false otherwise
     * This methods is blocking, since RX flow is used internally, it is not recommended to call this on the main thread (IO dispatcher quite likely)
     */
    fun isBookingSyncing(): Boolean {
        return getBookingSyncStateInteractor.observeDistinctBookingState()
            .map { it.isSyncing() }
            .startWithItem(false) //Only to ensure the flow always emits an item
            .blockingFirst(false)
    }
}
