package app.schedulers

/**
 * The app's Rx schedulers by purpose (app.coroutines2.DispatcherProvider, which the injector
 * hands to the fields and parameters of this name).
 */
typealias CoreSchedulers = app.coroutines2.DispatcherProvider
