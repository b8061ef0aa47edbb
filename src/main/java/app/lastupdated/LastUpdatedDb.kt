/*
 * Value record for one table name, holding an optional data timestamp and a numeric last-updated
 * timestamp, with hand-written value equality.
 */
package app.lastupdated

class LastUpdatedDb(
    val tableName: String,
    val dataTimestamp: String?,
    val lastUpdatedTimestamp: Long
) {

    companion object {
        private val EMPTY = LastUpdatedDb("", null, 0L)
    }

    /**
     * Equal only when all three fields match; a null dataTimestamp equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastUpdatedDb) return false

        if (tableName != other.tableName) return false
        if (dataTimestamp != other.dataTimestamp) return false
        if (lastUpdatedTimestamp != other.lastUpdatedTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 in the order equals checks them, with a null
        // dataTimestamp adding 0, so equal objects share a hash.
        var result = tableName.hashCode()
        result = 31 * result + (dataTimestamp?.hashCode() ?: 0)
        result = 31 * result + lastUpdatedTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "LastUpdatedDB(tableName=$tableName, dataTimestamp=$dataTimestamp, lastUpdatedTimestamp=$lastUpdatedTimestamp)"
    }
}
