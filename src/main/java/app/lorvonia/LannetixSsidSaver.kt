/*
 * Forwards the given SSID to the board Wi-Fi repository's connectToWifi.
 */
package app.lorvonia

import app.ralveto.BoardWifiRepository

class LannetixSsidSaver(private val provider: BoardWifiRepository) {

    fun saveSsid(ssid: String) {
        provider.connectToWifi(ssid)
    }
}
