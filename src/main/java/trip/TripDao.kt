package trip

import io.reactivex.rxjava3.core.Completable

/**
 * The Trip table's DAO as the database declares it (implemented by [TripDaoImpl]).
 */
interface TripDao {
    /**
     * Removes the stored trips that no bound belongs to any more (what is left of a trip once its
     * bounds were deleted); trips with bounds stay.
     */
    fun deleteAll(): Completable
}
