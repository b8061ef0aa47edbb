package auth.pnr3

import Qu.b_2
import Qu.h_2
import Qu.s_2
import org.joda.time.LocalDate

/**
 * Database repository for authentication PNR (Passenger Name Record) data access.
 *
 * @see GardaVanDb
 */
public interface GardaVanRepository {
    public fun observeAll(): h_2<List<GardaVanDb>>
    public fun clear(): b_2
    public fun findByBookingCode(bookingCode: String): s_2<GardaVanDb>
    public fun deleteByBookingCodes(bookingCodes: List<String>): b_2
    /**
     * Both bounds are Joda LocalDate values, with no time of day or time zone.
     */
    public fun observeByDateRange(dateFrom: LocalDate, dateTo: LocalDate): h_2<List<GardaVanDb>>
    public fun save(gardaVan: GardaVanDb): b_2
}
