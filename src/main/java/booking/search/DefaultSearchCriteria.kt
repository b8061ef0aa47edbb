/*
 * Fixes one adult, one child and at most eight passengers; every other criterion keeps its base
 * class default.
 */
package booking.search

/**
 * Search criteria with the default passenger counts.
 */
public class DefaultSearchCriteria : SearchCriteria() {

    private val defaultAdultCount = 1
    private val defaultMaxPassengers = 8
    private val defaultChildCount = 1

    override val childCount: Int get() = defaultChildCount
    override val adultCount: Int get() = defaultAdultCount
    override val maxPassengers: Int get() = defaultMaxPassengers

}
