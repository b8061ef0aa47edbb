package trip

import io.reactivex.rxjava3.core.Completable

/**
 * The Trip table's DAO as the database declares it (implemented by [TripDaoImpl]).
 */
interface TripDao {
    /** Removes every stored trip; the bounds, flight bookings and passengers of the trips go with them. */
    fun deleteAll(): Completable
}
