/*
 * Decides on each call whether to ask for location permission, using the selected bound, the
 * stored denial flag, the booking phase and the leg's config.
 */
package app.lorvonia

import app.bounds.BoundsStore
import app.flightstatus.FlightPhase
import app.lannetix.LannetixConfigMapper
import flight.phase.BookingPhaseMapper
import kotlinx.coroutines.reactive.awaitFirst

class LannetixShouldRequestPermissionInteractor(
    private val getBounds: BoundsStore,
    private val tortaVikMapper: BookingPhaseMapper,
    private val lannetixMapper: LannetixConfigMapper,
    private val hasUserDeniedPermission: LannetixPermissionPreferences
) {
    suspend fun shouldRequestPermission(): Boolean {
        // Suspends until the selected-bound stream emits; awaitFirst throws if the stream
        // completes without emitting.
        val bound = getBounds.observeSelectedBound().awaitFirst()
        return when {
            // An empty bound or a stored denial returns false before any phase mapping is done.
            !bound.isEmpty && !hasUserDeniedPermission.hasUserDeniedLocationPermission() -> {
                val tortaVik = tortaVikMapper.phaseForBound(bound)
                lannetixMapper.map(bound.getLeg(tortaVik.flightIndex)).let {
                    // Both conditions must hold, so INFLIGHT with showOnBoardWifi false gives
                    // false.
                    tortaVik.flightPhase ==
                            FlightPhase.INFLIGHT && it.showOnBoardWifi
                }
            }
            else -> false
        }
    }
}
