package app.bound2

import androidx.room.Embedded
import androidx.room.Relation
import app.flightbooking.FlightBookingDB
import app.flightbooking.FlightBookingDBRel

/**
 * Relationship bound database object containing nested flight bookings
 *
 * @property boundDB Bound database objects
 * @property flightBookingDBRels nested Flight Booking objects
 */
data class BoundDBRel(

    @Embedded
    var boundDB: BoundDB = BoundDB.empty,

    @Relation(
        parentColumn = "id",
        entityColumn = "boundId",
        entity = FlightBookingDB::class
    )
    var flightBookingDBRels: List<FlightBookingDBRel> = emptyList()
) {

    /**
     * Get the db properties of the bound
     */
    val bound: BoundDB
        get() = boundDB

    /**
     * Get nested flight bookings objects
     */
    val flightBookingRels: List<FlightBookingDBRel>
        get() = flightBookingDBRels
}
