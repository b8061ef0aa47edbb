package repository

import app.trip.TripMetadata
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface MetadataRepository {

    fun refreshMetadata(): Completable

    /**
     * Returns a list of [TripMetadata] instances.
     */
    fun getMetadata(): Flowable<List<TripMetadata>>

    /**
     * Removal is keyed by pnr strings, while saveMetadata takes whole TripMetadata objects.
     */
    fun removeMetadata(pnrs: List<String>): Completable

    fun saveMetadata(metadata: List<TripMetadata>): Completable
}
