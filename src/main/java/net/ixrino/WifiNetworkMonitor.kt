/*
 * Watches Wi-Fi networks through ConnectivityManager and reports their names to listeners. Each
 * addListener call registers its own callback for a Wi-Fi-only request and keeps it in a map that
 * removeListener and reRegister walk. The callbacks write the shared boundNetwork field that
 * bindProcess reads, so binding targets a network only after a callback has seen its capabilities.
 */
package net.ixrino

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.os.Build

class WifiNetworkMonitor(private val connectivityManager: ConnectivityManager) : NetworkMonitor, ProcessNetworkBinder {
    /**
     * Keyed by callback, so a listener added twice holds two entries.
     */
    private val callbacks = mutableMapOf<NetworkCallback, SsidListener>()
  
  private var boundNetwork: Network? = null

    private fun buildRequest() = NetworkRequest
        .Builder()
    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    .build()

    override fun isConnected(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun addListener(receiver: SsidListener) {
        // From API 31 the callback asks for location info, without which the SSID in WifiInfo is
        // redacted; the older callback has no onLost handler.
        val networkCallback = if (Build.VERSION.SDK_INT >= 31) {
            object : NetworkCallback(NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // Records the network, then strips surrounding quotes, so "Home" is reported
                    // as Home; nothing is reported if transportInfo or its SSID is null.
                    boundNetwork = network
                    (networkCapabilities.transportInfo as WifiInfo?)
                        ?.ssid
                        ?.removeSurrounding("\"")
                        ?.let { receiver.onSsidChanged(it) }
                }

                override fun onLost(network: Network) {
                    // Clears the binding target only when the lost network is the one last
                    // recorded.
                    if (boundNetwork == network) {
                        boundNetwork = null
                    }
                    receiver.onSsidChanged("<UNKNOWN>")
                }
            }
        } else {
            object : NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    boundNetwork = network
                    (networkCapabilities.transportInfo as WifiInfo?)
                        ?.ssid
                        ?.removeSurrounding("\"")
                        ?.let { receiver.onSsidChanged(it) }
                }
            }
        }
        val request = buildRequest()
        connectivityManager.registerNetworkCallback(request, networkCallback)
        callbacks[networkCallback] = receiver
    }

  override fun removeListener(receiver: SsidListener) {
        // filter copies the matches into a new map, so removing entries from callbacks inside
        // forEach does not disturb the iteration.
        val match = callbacks.filter { it.value == receiver }
        match.forEach { (callbackKey, _) ->
            connectivityManager.unregisterNetworkCallback(callbackKey)
            callbacks -= callbackKey
        }
    }

  override fun reRegister() {
        val request = buildRequest()
        // Re-registers each stored callback with a fresh Wi-Fi request, keeping the same listener
        // pairings.
        callbacks.forEach {
            connectivityManager.unregisterNetworkCallback(it.key)
            connectivityManager.registerNetworkCallback(request, it.key)
        }
    }

  override fun bindProcess() {
        // Passes null when no network has been recorded, which clears any binding just as
        // unbindProcess does.
        connectivityManager.bindProcessToNetwork(boundNetwork)
    }

  override fun unbindProcess() {
        connectivityManager.bindProcessToNetwork(null)
    }
}
