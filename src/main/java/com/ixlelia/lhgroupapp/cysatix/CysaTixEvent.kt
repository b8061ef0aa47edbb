/*
 * Events reduced by CysaTixViewModel: SDK and search progress signals, errors, and the overlay's
 * Retry and Close taps.
 */
package com.ixlelia.lhgroupapp.cysatix

sealed class CysaTixEvent {
    data object Init : CysaTixEvent()
    data object OnCysaTixSDKInitialized : CysaTixEvent()
    data class CysaTixError(val message: String) : CysaTixEvent()
    data object CysaTixLoading : CysaTixEvent()
    data object FlightSearchSuccess : CysaTixEvent()
    data object Retry : CysaTixEvent()
    data object Close : CysaTixEvent()
}
