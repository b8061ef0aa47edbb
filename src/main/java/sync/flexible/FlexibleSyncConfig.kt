/*
 * Holds the flexible sync settings: two minimum-frequency hour values and a list of
 * departure-relative time windows, each with its own sync interval. DEFAULT supplies three
 * background windows that together reach from a year before departure down to departure.
 */
package sync.flexible

import com.ixlelia.lhgroupapp.domain.config.flexibleSync.SynchronizationType

data class FlexibleSyncConfig(
    val noPrireVexSyncFrequencyMinProfileHours: Double?,
    val noPrireVexSyncFrequencyMinPNRHours: Double?,
    val synchronisationFrequencies: List<FlexibleSynchronisationFrequency>
) {
    companion object {
        /**
         * Windows in hours before departure: 8760 to 24 synced every 24 hours, 24 to 4 every hour,
         * 4 to 0 every half hour. Bounds are shared, so under coversHours hour 24 matches both the
         * pre-checkin and checkin windows, and hour 4 matches both checkin and airport.
         */
        val DEFAULT = FlexibleSyncConfig(
            noPrireVexSyncFrequencyMinProfileHours = 24.0,
            noPrireVexSyncFrequencyMinPNRHours = 24.0,
            synchronisationFrequencies = listOf(
                FlexibleSynchronisationFrequency(
                    type = SynchronizationType.BACKGROUND,
                    rangeName = "AIRPORT_PHASE",
                    timeToStartBeforeDepartureHours = 4.0,
                    timeToEndBeforeDepartureHours = 0.0,
                    syncFrequencyHours = 0.5
                ),
                FlexibleSynchronisationFrequency(
                    type = SynchronizationType.BACKGROUND,
                    rangeName = "CHECKIN_PHASE",
                    timeToStartBeforeDepartureHours = 24.0,
                    timeToEndBeforeDepartureHours = 4.0,
                    syncFrequencyHours = 1.0
                ),
                FlexibleSynchronisationFrequency(
                    type = SynchronizationType.BACKGROUND,
                    rangeName = "PRE_CHECKIN_PHASE",
                    timeToStartBeforeDepartureHours = 24.0 * 365.0,
                    timeToEndBeforeDepartureHours = 24.0,
                    syncFrequencyHours = 24.0
                ),
            )
        )
    }
}
