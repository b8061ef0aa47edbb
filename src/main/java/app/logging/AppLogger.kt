package app.logging

/** The app's log facade (logging.Logger) under the name this package's callers import. */
typealias AppLogger = logging.Logger
