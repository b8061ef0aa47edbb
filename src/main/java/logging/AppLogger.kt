package logging

/** The log facade under the name the app's base classes import. */
typealias AppLogger = Logger
