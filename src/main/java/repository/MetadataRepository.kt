/*
 * Declares storage for trip metadata: save it, read all of it as a stream, delete it by PNR list
 * or clear it all, with each write returned as a Completable.
 */
package repository

import app.trip.TripMetadata
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface MetadataRepository {

    fun clearAll(): Completable

    /**
     * Returns a list of [TripMetadata] instances.
     */
    fun getAll(): Flowable<List<TripMetadata>>

    fun deleteByPnrs(pnrs: List<String>): Completable

    fun save(metadata: List<TripMetadata>): Completable
}
