package app.sync
import io.reactivex.rxjava3.core.Flowable


class GetBookingSyncStateInteractor(private val getSyncStateInteractor: GetSyncStateInteractor) {
    /**
     * @return a Flowable emitting the booking sync state, only when it differs from the previously emitted one
     */
    fun observeDistinctBookingState(): Flowable<SyncState> = getSyncStateInteractor.observeAppDataSyncState().map { it.booking }.distinctUntilChanged()
}
