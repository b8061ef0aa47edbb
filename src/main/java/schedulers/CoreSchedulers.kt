package schedulers

/** The app's Rx schedulers by purpose (app.coroutines2.DispatcherProvider) under the name this package's callers import. */
typealias CoreSchedulers = app.coroutines2.DispatcherProvider
