/*
 * Unchecked exception holding the failed pnrs; its message prints that list.
 */
package com.ixlelia.lhgroupapp.domain.exception.trip

class TripsFailedToRefreshException(
    val pnrs: List<String>
) : RuntimeException("Some trips failed to refresh: $pnrs")
