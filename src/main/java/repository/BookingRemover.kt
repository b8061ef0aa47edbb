package repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface BookingRemover {
    /**
     * Removes the booking with the given id.
     */
    fun removeBooking(id: String): Completable

    fun removeAllExcept(idsToPreserve: List<String>): Completable

    /**
     * Callers must handle an empty Maybe besides true and false.
     */
    fun containsBooking(id: String): Maybe<Boolean>

}
