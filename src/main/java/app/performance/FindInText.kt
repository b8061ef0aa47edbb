/*
 * Singleton TraceName tagging the flight-number-in-text search trace.
 */
package app.performance

data object FindInText : TraceName("FlightNumberFinder_findInText")
