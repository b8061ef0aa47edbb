package app.refreshtrigger

/** The source of a refresh (app.refresh.RefreshSource) under the name this package's callers import. */
typealias RefreshSource = app.refresh.RefreshSource
