/*
 * Stores trip metadata through a DAO and uses the mapper to convert between domain TripMetadata
 * and database entities. Every operation subscribes on the dbIO scheduler, so DAO work starts off
 * the caller's thread.
 */
package app.trips.metadata

import app.coroutines2.DispatcherProvider
import app.trip.TripMetadata
import app.trip.data.AircraftDao
import app.trip.data.TripMetadataDbMapper
import app.trip.data.TripMetadataEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import repository.MetadataRepository

class TripMetadataRepositoryImpl(
    private val tripMetadataDBMapper: TripMetadataDbMapper,
    private val tripMetadataDao: AircraftDao,
    private val coreSchedulers: DispatcherProvider
) : MetadataRepository {

    /**
     * Wraps the DAO's batch insert as an Rx Function so save can hand it to flatMapCompletable.
     */
    private class MetadataSaver(
        private val tripMetadataDao: AircraftDao
    ) : Function<List<TripMetadataEntity>, Completable> {

        override fun apply(metadata: List<TripMetadataEntity>): Completable {
            return tripMetadataDao.insertAll(metadata)
        }
    }

    private fun fetchMetadata(metadata: List<TripMetadata>): Single<List<TripMetadataEntity>> {
        // fromCallable delays the entity conversion until subscription, so it runs on the dbIO
        // scheduler and a mapper exception arrives as an error signal instead of a throw.
        return Single.fromCallable { tripMetadataDBMapper.toDbList(metadata) }
    }

    override fun clearAll(): Completable {
        return tripMetadataDao.deleteAll()
            .subscribeOn(coreSchedulers.dbIO())
    }

    override fun getAll(): Flowable<List<app.trip.TripMetadata>> {
        // subscribeOn only sets where the DAO query is subscribed; the mapping to domain objects
        // runs on whatever thread the DAO emits from.
        return tripMetadataDao.getAll().subscribeOn(coreSchedulers.dbIO())
            .map(tripMetadataDBMapper::toDomainList)
    }

    override fun deleteByPnrs(pnrs: List<String>): Completable {
        return tripMetadataDao.deleteByPnrs(pnrs)
            .subscribeOn(coreSchedulers.dbIO())
    }

    override fun save(metadata: List<app.trip.TripMetadata>): Completable {
        return fetchMetadata(metadata)
            .flatMapCompletable(MetadataSaver(tripMetadataDao))
            .subscribeOn(coreSchedulers.dbIO())
    }
}
