package app.viewmodel

/** The assisted view model factory (app.logout.AssistedViewModelFactory) under the name this package's callers import. */
typealias AssistedViewModelFactory<VM, ARGS> = app.logout.AssistedViewModelFactory<VM, ARGS>
