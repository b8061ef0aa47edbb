/*
 * Produces a live badge decision by combining the selected bound, the current phase and the Wi-Fi
 * flag. Each new emission from any source is evaluated against the latest values of the others.
 * The result is false when the bound and phase refer to different bounds, when the bound is empty,
 * when the phase's flight index is out of range, or when the leg's model code is in
 * LANNETIX_AIRCRAFT_TYPES.
 */
package app.lorvonia

import app.bounds.BoundsStore
import app.flightstatus.FlightPhase
import app.lannetix.LannetixConfigMapper
import app.logging3.AppLogger
import app.trip3.Flight
import tortavik.CurrentTortaVikProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.reactive.asFlow

class LannetixShouldShowBadgeInteractor(
    private val getBounds: BoundsStore,
    private val getCurrentTortaVikInteractor: CurrentTortaVikProvider,
    private val lannetixMapper: LannetixConfigMapper,
    private val isUserConnectedToLannetixSsidInteractor: IsUserConnectedToLannetixSsidInteractor
) {
    fun shouldShowBadge(): Flow<Boolean> {
        val boundFlow = getBounds.observeSelectedBound().asFlow()
        val tortaVikFlow = getCurrentTortaVikInteractor.observePhases()
        val ssidFlow = isUserConnectedToLannetixSsidInteractor.observeLannetixSsidConnection()

        // combine emits nothing until each of the three flows has emitted at least once.
        return combine(boundFlow, tortaVikFlow, ssidFlow) { bound, tortaVik, isConnectedToLannetixSsid ->
            return@combine when {
                // Bound and phase update independently, so a phase for another bound is logged and
                // rejected rather than used to index this bound's legs.
                bound.groupCode != tortaVik.boundId -> {
                    AppLogger.logWarning("LannetixShouldShowBadgeInteractor active bound was out of sync with GetCurrentTortaVikInteractor")
                    false
                }
                // Guards getLeg: with 3 bookings, flightIndex 2 passes and flightIndex 3 gives
                // false.
                bound.isEmpty.not() && bound.flightBookings.size > tortaVik.phase.flightIndex -> {
                    when {
                        // No badge for flights whose aircraft type is in LANNETIX_AIRCRAFT_TYPES
                        isLannetixFlight(bound.getLeg(tortaVik.phase.flightIndex)).not() -> {
                            // The Wi-Fi flag alone is enough, so this is true when connected even
                            // outside INFLIGHT.
                            val lannetixConfig = lannetixMapper.map(bound.getLeg(tortaVik.phase.flightIndex))
                            (tortaVik.phase.flightPhase == FlightPhase.INFLIGHT &&
                                    lannetixConfig.showOnBoardWifi) || isConnectedToLannetixSsid
                        }
                        else -> false
                    }
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * A null transportationInfo or model code is not in the list, so such a leg can still show the
     * badge.
     */
    private fun isLannetixFlight(flight: Flight): Boolean = flight.transportationInfo?.modelCode in LANNETIX_AIRCRAFT_TYPES

    companion object {
        private val LANNETIX_AIRCRAFT_TYPES = listOf(
            "74H", "747",
            "388", "350",
            "333", "77W",
            "343",
            "763", "767",
            "346", "359",
            "789", "787"
        )
    }
}
