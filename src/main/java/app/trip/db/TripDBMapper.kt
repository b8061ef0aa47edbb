/*
 * Converts between the Trip model and TripDBRel. It copies pnr and creation date directly and
 * delegates bound conversion, in both directions, to BoundDBMapper.
 */
package app.trip.db

import app.bound2.BoundDBMapper
import app.trip3.Trip

/**
 * Mapper transforming Trip into TripDBRel and vice versa.
 */
class TripDBMapper(private val boundDBMapper: BoundDBMapper) {

    private fun toTrip(tripDBRel: TripDBRel) =
        Trip(
            pnr = tripDBRel.tripDB.pnr,
            pnrCreationDate = tripDBRel.tripDB.pnrCreationDate,
            bounds = boundDBMapper.toBoundModels(tripDBRel.boundDBRels)
        )

    /**
     * A new TripDB is created for each trip, never the shared TripDB.EMPTY.
     */
    private fun toTripDBRel(trip: Trip) =
        TripDBRel(
            tripDB = TripDB(
                pnr = trip.pnr,
                pnrCreationDate = trip.pnrCreationDate
            ),
            boundDBRels = boundDBMapper.toBoundDBs(trip.bounds)
        )

    /**
     * List order and size are kept; an empty list maps to an empty list.
     */
    fun toTripDBRels(tripList: List<Trip>) = tripList.map { toTripDBRel(it) }

    fun toTrips(tripDBRelList: List<TripDBRel>) = tripDBRelList.map { toTrip(it) }
}
