/*
 * Internal events that reduce turns into the receiver-setup flag.
 */
package solreno

sealed interface WifiReceiverEvent {
    data object SetUpWifiReceiver : WifiReceiverEvent
    data object ClearWifiReceiver : WifiReceiverEvent
}
