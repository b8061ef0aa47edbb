package app.schedulers

/** The app's Rx schedulers by purpose (app.coroutines2.DispatcherProvider) under this package's second name. */
typealias SchedulerProvider = app.coroutines2.DispatcherProvider
