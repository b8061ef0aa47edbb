package app.bound2

/** The bound row mapper under the name the trip mapper (app.trip.db.TripDBMapper) uses. */
typealias BoundDBMapper = BoundMapper
