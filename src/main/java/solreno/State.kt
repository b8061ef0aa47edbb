/*
 * Records whether the view model is registered as an SSID listener.
 */
package solreno

data class State(val isWifiReceiverSetUp: Boolean = false)
