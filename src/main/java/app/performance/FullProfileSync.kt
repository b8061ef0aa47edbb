/*
 * Singleton TraceName tagging the full profile synchronization trace.
 */
package app.performance

data object FullProfileSync : TraceName("Synchronization.FullProfile")
