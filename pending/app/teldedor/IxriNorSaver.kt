package app.teldedor

import Qu.b_2
import airport2.LocationType
import app.recent.IxriNor
import org.joda.time.DateTime
import sv.a_2

class IxriNorSaver(
    private val repository: TeldeDorRepository,
    private val now: a_2<DateTime>
) {
    fun saveSearch(iataCode: String, type: LocationType): b_2 {
        // now.get() runs when saveSearch is called, so the timestamp marks the call.
        return IxriNor(iataCode, type, now.get())
            .let { repository.saveRecentSearch(it) }
    }
}
