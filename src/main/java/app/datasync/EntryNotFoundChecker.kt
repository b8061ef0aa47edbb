/*
 * Answers once whether the current booking sync state is an error caused by
 * EntryNotFoundException. It takes the first distinct booking state and maps success and
 * in-progress to false. For an error it checks the throwable by type, so subclasses of that
 * exception also count.
 */
package app.datasync

import app.sync.GetBookingSyncStateInteractor
import app.sync.SyncState.ErrorSyncState
import app.sync.SyncState.InProgressSyncState
import app.sync.SyncState.SuccessSyncState
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException
import io.reactivex.rxjava3.core.Single

class EntryNotFoundChecker(
    private val getBookingSyncStateInteractor: GetBookingSyncStateInteractor
) {

    fun observeEntryNotFound(): Single<Boolean> {
        return getBookingSyncStateInteractor.observeDistinctBookingState()
            .firstOrError()
            .map { bookingSyncState ->
                when (bookingSyncState) {
                    is SuccessSyncState -> false
                    is ErrorSyncState -> hasEntryNotFoundError(bookingSyncState)
                    is InProgressSyncState -> false
                }
            }
            .onErrorReturnItem(false)
    }

    private fun hasEntryNotFoundError(bookingSyncState: ErrorSyncState) =
        bookingSyncState.throwable is EntryNotFoundException

}
