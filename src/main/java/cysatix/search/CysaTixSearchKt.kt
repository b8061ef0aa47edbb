/*
 * Turns the callback-based flight radar SDK search into a Flow of FlightSearchState. searchFlight
 * emits SearchLoading, then either searches right away or waits for SDK initialization first. A
 * found id leads to showFlight, and the aircraft-visible callback ends the flow. The three
 * callback factories are extensions on the ProducerScope, so each can send states and close the
 * channel, and every error sends SearchError and closes.
 */
package cysatix.search

import com.dalrevio.sdk.FR24SupportFragment
import com.dalrevio.sdk.callback.OnAircraftVisibleCallback
import com.dalrevio.sdk.callback.OnSdkInitialized
import com.dalrevio.sdk.callback.OnSearchCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

private fun ProducerScope<FlightSearchState>.aircraftVisibleCallback(fragment: FR24SupportFragment): OnAircraftVisibleCallback {
    return object : OnAircraftVisibleCallback {

        override fun onAircraftVisible() {
            // Following is switched on before success is emitted, because close() right after ends
            // the flow.
            fragment.setFollowFlight(true)
            trySendBlocking(FlightSearchState.FlightSearchSuccess)
            close()
        }

        override fun onError(errorMessage: String) {
            trySendBlocking(FlightSearchState.SearchError(errorMessage))
            close()
        }
    }
}

/**
 * Used only when the SDK is not yet initialized. The search starts inside onInitialized, and the
 * flow stays open after SdkInitialized is emitted.
 */
private fun ProducerScope<FlightSearchState>.sdkInitializedCallback(fragment: FR24SupportFragment, flightNumber: String): OnSdkInitialized {
    return object : OnSdkInitialized {
        override fun onError() {
            trySendBlocking(FlightSearchState.SearchError("Something went wrong with Flight radar SDK initialization"))
            close()
        }

        override fun onInitialized() {
            trySendBlocking(FlightSearchState.SdkInitialized)
            fragment.searchFlightNumber(flightNumber, searchCallback(fragment))
        }
    }
}

private fun ProducerScope<FlightSearchState>.searchCallback(fragment: FR24SupportFragment): OnSearchCallback {
    return object : OnSearchCallback {
        /**
         * Emits nothing itself, so the flow stays open until aircraftVisibleCallback reports
         * visibility or an error.
         */
        override fun onFound(id: String) {
            fragment.showFlight(id, aircraftVisibleCallback(fragment))
        }

        override fun onError(errorMessage: String) {
            trySendBlocking(FlightSearchState.SearchError(errorMessage))
            close()
        }
    }
}

fun searchFlight(fragment: FR24SupportFragment, flightNumber: String, isFlightSDKInitializedGlobally: Boolean): Flow<FlightSearchState> = callbackFlow {
    trySendBlocking(FlightSearchState.SearchLoading)

    if (isFlightSDKInitializedGlobally.not()) {
        val callback = sdkInitializedCallback(fragment, flightNumber)
        fragment.setOnSdkInitialized(callback)
    } else {
        fragment.searchFlightNumber(flightNumber, searchCallback(fragment))
    }

    // Keeps the flow alive until a callback calls close. The empty block means nothing is
    // unregistered from the SDK when the collector cancels.
    awaitClose { }
}
