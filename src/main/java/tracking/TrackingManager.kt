package tracking

/** The analytics tracker (app.tracking.TrackingManager) under the name this package's callers import. */
typealias TrackingManager = app.tracking.TrackingManager
