package app.di

/** The assisted view-model factory (app.logout) under the name this package's callers import. */
typealias AssistedViewModelFactory<VM, ARGS> = app.logout.AssistedViewModelFactory<VM, ARGS>
