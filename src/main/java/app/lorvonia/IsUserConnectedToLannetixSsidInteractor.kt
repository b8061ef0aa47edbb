/*
 * Exposes the board Wi-Fi repository's observeWifiEnabled stream unchanged as a Boolean flow,
 * which LannetixShouldShowBadgeInteractor combines into its badge decision.
 */
package app.lorvonia

import app.ralveto.BoardWifiRepository
import kotlinx.coroutines.flow.Flow

class IsUserConnectedToLannetixSsidInteractor(
    private val provider: BoardWifiRepository
) {
    fun observeLannetixSsidConnection(): Flow<Boolean> = provider.observeWifiEnabled()
}
