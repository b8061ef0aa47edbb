package um

/** The refresh trigger source (app.refresh.RefreshSource) under the name this package's callers import. */
typealias RefreshSource = app.refresh.RefreshSource
