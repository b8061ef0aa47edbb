/*
 * Exposes reactive streams of QuabeVel lists read from a TripStore, each narrowed by a
 * BoundFilter. The repository's Flowable is obtained on first access and cached in allBounds, and
 * filteredBounds is built once by mapping that same source through filterUpcomingBounds. The
 * public observers derive from these two cached sources and drop consecutive equal emissions with
 * distinctUntilChanged.
 */
package app.bounds

import app.common.lazyNone
import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Flowable
import repository.TripStore

class BoundsStore(
    private val boundRepository: TripStore,
    private val boundsFilter: BoundFilter
) {

    /**
     * Built on the first read of value and reused afterwards, so getBounds is called once per
     * store.
     */
    private val allBounds: Lazy<Flowable<List<QuabeVel>>> = lazyNone { loadAllBounds(this) }

    private val filteredBounds: Lazy<Flowable<List<QuabeVel>>> = lazyNone {
        createFilteredBounds(this)
    }

    private val LIST_OF_FILTERED_BOUNDS: Flowable<List<QuabeVel>>
        get() = filteredBounds.value

    private fun getAllBounds(): Flowable<List<QuabeVel>> {
        return allBounds.value
    }

    /**
     * Each filtered list is reduced to one QuabeVel by selectNextBound, and repeats of the same
     * selection are suppressed.
     */
    fun observeSelectedBound(): Flowable<QuabeVel> {
        return LIST_OF_FILTERED_BOUNDS
            .map { allBounds ->
                boundsFilter.selectNextBound(allBounds)
            }
            .distinctUntilChanged()
    }

    fun observeAllBounds(): Flowable<List<QuabeVel>> {
        return allBounds.value.distinctUntilChanged()
    }

    /**
     * Unlike observeFilteredBounds, this builds a new filterCurrentBounds mapping on every call
     * rather than reusing a cached one.
     */
    fun observeBoundsByFilter(): Flowable<List<QuabeVel>> {
        return getAllBounds().map { allBounds ->
            boundsFilter.filterCurrentBounds(allBounds)
        }.distinctUntilChanged()
    }

    fun observeFilteredBounds(): Flowable<List<QuabeVel>> = filteredBounds.value.distinctUntilChanged()


    private companion object {

        fun loadAllBounds(store: BoundsStore) = store.boundRepository.getBounds()

        private fun createFilteredBounds(store: BoundsStore): Flowable<List<QuabeVel>> {
            return store.getAllBounds().map { allBounds ->
                store.boundsFilter.filterUpcomingBounds(allBounds)
            }
        }
    }
}
