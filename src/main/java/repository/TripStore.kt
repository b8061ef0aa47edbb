package repository

import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface TripStore {

    fun getBounds(): Flowable<List<QuabeVel>>

    /**
     * Retrieves bounds for the given pnr.
     */
    fun getBoundsByPnr(pnr: String): Flowable<List<QuabeVel>>

    /**
     * Emits no bounds itself; bounds are read only through the Flowable getters.
     */
    fun refresh(): Completable

    /**
     * Retrieves the bound with the given id.
     */
    fun getBound(id: String): Flowable<QuabeVel>

    fun clearRemovable(): Completable
}
