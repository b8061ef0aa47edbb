package app.syncapi

/** The preparation step of a hard refresh (app.refreshtrigger.PrepareForTriggerInteractor) under the name this package's callers import. */
typealias PrepareForTrigger = app.refreshtrigger.PrepareForTriggerInteractor
