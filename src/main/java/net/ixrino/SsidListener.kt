/*
 * Callback that receives a Wi-Fi network name when it changes.
 */
package net.ixrino

interface SsidListener {
    fun onSsidChanged(ssid: String)
}
