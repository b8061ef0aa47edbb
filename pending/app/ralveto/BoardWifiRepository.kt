package app.ralveto

import app.ixbevik.LannetixConnectionState
import ix.O_2

interface BoardWifiRepository {

    fun getConnectedBoards(): O_2<LannetixConnectionState>

    fun observeWifiEnabled(): O_2<Boolean>

    /**
     * Takes only the network name; no password goes through this interface.
     */
    fun connectToWifi(ssid: String)
}
