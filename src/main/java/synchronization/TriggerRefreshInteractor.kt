package synchronization

/** The refresh trigger (app.refresh.TriggerRefreshInteractor) under the name this package's callers import. */
typealias TriggerRefreshInteractor = app.refresh.TriggerRefreshInteractor
