/*
 * Bundles an airline batch with a nullable timestamp and a numeric last-updated time.
 */
package airline2

data class AirlinesWithTimestampsDB(val timestamp: String?, val airlines: List<AirlineDB>, val lastUpdatedTimestamp: Long)
