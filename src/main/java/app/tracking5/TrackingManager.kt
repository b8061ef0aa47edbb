package app.tracking5

/** The analytics tracker (app.tracking.TrackingManager) under the name this package's callers use. */
typealias TrackingManager = app.tracking.TrackingManager
