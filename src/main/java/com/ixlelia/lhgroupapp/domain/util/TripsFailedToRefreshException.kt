package com.ixlelia.lhgroupapp.domain.util

/**
 * This exception gets thrown if trips have failed to refresh. It holds the [pnrs] of the trips
 * that failed to refresh.
 */
class TripsFailedToRefreshException(private val pnrs: List<String>) :
    RuntimeException("Some trips failed to refresh: $pnrs") {
    /**
     * Returns the same list that was passed to the constructor and formatted into the message.
     */
    fun getPnrs(): List<String> {
        return pnrs
    }
}
