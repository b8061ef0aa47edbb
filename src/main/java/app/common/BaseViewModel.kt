package app.common

/** The base view model (viewmodel.BaseViewModel) under the name this package's callers import. */
typealias BaseViewModel = viewmodel.BaseViewModel
