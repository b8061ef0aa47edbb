/*
 * Exposes connected-board state and Wi-Fi enablement as StateFlows, which always hold a current
 * value, and requests a connection by SSID.
 */
package app.ralveto

import app.ixbevik.LannetixConnectionState
import kotlinx.coroutines.flow.StateFlow

interface BoardWifiRepository {

    fun getConnectedBoards(): StateFlow<LannetixConnectionState>

    fun observeWifiEnabled(): StateFlow<Boolean>

    fun connectToWifi(ssid: String)
}
