package schedulers

/** The app's Rx schedulers by purpose (app.coroutines2.DispatcherProvider) under the second name this package's callers import. */
typealias DispatcherProvider2 = app.coroutines2.DispatcherProvider
