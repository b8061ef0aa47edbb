/*
 * Declares reactive access to stored GardaVanDb records: Flowable methods stream record lists,
 * Single fetches one, and Completable signals when a write or delete finishes.
 */
package auth.pnr3

import org.joda.time.LocalDate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Database repository for authentication PNR (Passenger Name Record) data access.
 *
 * @see GardaVanDb
 */
public interface GardaVanRepository {
    public fun observeAll(): Flowable<List<GardaVanDb>>
    public fun clear(): Completable
    public fun findByBookingCode(bookingCode: String): Single<GardaVanDb>
    public fun deleteByBookingCodes(bookingCodes: List<String>): Completable
    /**
     * Bounds are Joda LocalDate values, with no time or zone.
     */
    public fun observeByDateRange(dateFrom: LocalDate, dateTo: LocalDate): Flowable<List<GardaVanDb>>
    public fun save(gardaVan: GardaVanDb): Completable
}
