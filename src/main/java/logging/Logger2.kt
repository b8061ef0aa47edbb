package logging

/**
 * Second name of the log facade, imported as Logger2 where a file also imports another Logger.
 */
typealias Logger2 = Logger
