/*
 * Pairs a trip row with its bound relations; the defaults give TripDB.EMPTY and no bounds.
 */
package app.trip.db

import app.bound2.BoundDBRel

data class TripDBRel(
    var tripDB: TripDB = TripDB.EMPTY,
    var boundDBRels: List<BoundDBRel> = emptyList()
)
