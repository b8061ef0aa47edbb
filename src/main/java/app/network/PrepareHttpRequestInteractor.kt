package app.network

/** The request preparation (http.PrepareHttpRequestInteractor) under the name this package's callers import. */
typealias PrepareHttpRequestInteractor = http.PrepareHttpRequestInteractor
