/*
 * Turns the Lannetix registration state into a badge state for LannetixStatusBadge. Emits whenever
 * either source flow emits, once both have emitted.
 */
package app.lorvato.lannetix

import app.config5.FeatureConfig
import app.lorvonia.LannetixDeviceRegistrationSource
import app.lorvonia.LannetixShouldShowBadgeInteractor
import app.ixbevik.LannetixConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class LannetixStatusBadgeStateProvider(
    private val lannetixShouldShowBadgeInteractor: LannetixShouldShowBadgeInteractor,
    private val lannetixGetConnectionStatusInteractor: LannetixDeviceRegistrationSource,
    private val featureConfig: FeatureConfig,
) {
    fun observeBadgeState(): Flow<LannetixBadgeState> {
        return combine(
            lannetixShouldShowBadgeInteractor.shouldShowBadge(),
            lannetixGetConnectionStatusInteractor.getDeviceRegistrations(),
        ) { isBadgeEnabled: Boolean, connectionStatus: LannetixConnectionState ->
            if (featureConfig.isLannetixStatusBadgeEnabled() && isBadgeEnabled) {
                // The feature flag is read on every emission. This when has no else branch, so a
                // new connection state will not compile until it is mapped.
                when (connectionStatus) {
                    LannetixConnectionState.NotConnected -> LannetixBadgeState.Available
                    // Both of these share the Connected label.
                    LannetixConnectionState.InternetUnavailable,
                    LannetixConnectionState.BookableSoon -> LannetixBadgeState.Connected
                    LannetixConnectionState.Registering -> LannetixBadgeState.Loading
                    LannetixConnectionState.BookableNow,
                    LannetixConnectionState.Online -> LannetixBadgeState.AppOnline
                }
            } else {
                // This applies when either the flag or the interactor disables the badge.
                LannetixBadgeState.Hidden
            }
        }
    }
}
