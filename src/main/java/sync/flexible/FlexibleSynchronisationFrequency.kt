/*
 * Describes one departure-relative window and how often to sync inside it.
 */
package sync.flexible

import com.ixlelia.lhgroupapp.domain.config.flexibleSync.SynchronizationType

data class FlexibleSynchronisationFrequency(
    val type: SynchronizationType?,
    val rangeName: String,
    val timeToStartBeforeDepartureHours: Double,
    val timeToEndBeforeDepartureHours: Double,
    val syncFrequencyHours: Double,
) {
    /**
     * Both bounds are inclusive: the checkin window (24 to 4) covers 4, 10 and 24 but not 3.
     */
    fun coversHours(hours: Int) = timeToStartBeforeDepartureHours >= hours
                               && timeToEndBeforeDepartureHours <= hours
}
