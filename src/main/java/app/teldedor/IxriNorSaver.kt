/*
 * Builds a search record from a code, a location type and the current time, then returns the
 * repository's save Completable.
 */
package app.teldedor

import io.reactivex.rxjava3.core.Completable
import airport2.LocationType
import app.recent.IxriNor
import org.joda.time.DateTime
import javax.inject.Provider

class IxriNorSaver(
    private val repository: TeldeDorRepository,
    private val now: Provider<DateTime>
) {
    fun saveSearch(iataCode: String, type: LocationType): Completable {
        // now.get() runs when saveSearch is called, not when the Completable is subscribed.
        return IxriNor(iataCode, type, now.get())
            .let { repository.saveRecentSearch(it) }
    }
}
