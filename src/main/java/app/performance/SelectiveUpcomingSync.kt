/*
 * Singleton TraceName tagging the selective upcoming synchronization trace.
 */
package app.performance

data object SelectiveUpcomingSync : TraceName("Synchronization.SelectiveUpcoming")
