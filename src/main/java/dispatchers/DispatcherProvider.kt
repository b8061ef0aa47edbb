package dispatchers

/** The coroutine dispatchers (app.coroutines.DispatcherProvider) under the name this package's callers import. */
typealias DispatcherProvider = app.coroutines.DispatcherProvider
