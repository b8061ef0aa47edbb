package app.log

/** The app's log facade (logging.Logger) under the name this package's callers import. */
typealias AppLog = logging.Logger
