/*
 * Contract clearing recent PNR data, reporting completion as a Completable.
 */
package credentials

import io.reactivex.rxjava3.core.Completable

interface RecentPnrStore {
    fun clearRecentPnrData(): Completable
}
