package app

/** mainapp.MainAppIdInteractor under the name this package's callers import. */
typealias MainAppIdInteractor = mainapp.MainAppIdInteractor
