package app.syncapi

/** The trips to synchronize (tripsync.GetTripsToSynchronizeInteractor) under the name this package's callers import. */
typealias GetTripsToSynchronizeInteractor = tripsync.GetTripsToSynchronizeInteractor
