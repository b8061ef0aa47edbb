package com.dalrevio.sdk.standin

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dalrevio.sdk.FR24SettingsMapType
import com.dalrevio.sdk.callback.OnAircraftVisibleCallback
import com.dalrevio.sdk.callback.OnSdkInitialized
import com.dalrevio.sdk.callback.OnSearchCallback
import com.dalrevio.sdk.entity.FR24FlightInfoBoxStyle
import unnamed.NotInitializedNotifier
import unnamed.ShortFlightNumberNotifier

/**
 * Stand-in for the flight-radar SDK's map fragment com.dalrevio.sdk.FR24SupportFragment (the SDK's own
 * copy, on Google Maps and its live feed, stays in pending/; a Kotlin class of the same name would
 * clash with that Java copy whenever it is compiled along, so the app's imports name this package):
 * only the members the app calls. It draws nothing; it is initialised once
 * created, rejects a flight number shorter than 3 characters as the SDK does, finds any other number
 * and shows it as visible. Callbacks run on the main looper, as the SDK's do.
 */
class FR24SupportFragment : Fragment() {
    private val handler = Handler(Looper.getMainLooper())
    private var initialized = false
    private var onSdkInitialized: OnSdkInitialized? = null
    var followFlight = false; private set

    fun setApiKey(key: String) {}
    fun setMapType(type: FR24SettingsMapType) {}
    fun setRouteMode() {}
    fun setFlightInfoBoxStyle(style: FR24FlightInfoBoxStyle?) {}
    fun setFollowFlight(enabled: Boolean) { followFlight = enabled }

    fun setOnSdkInitialized(callback: OnSdkInitialized) {
        onSdkInitialized = callback
        if (initialized) handler.post { callback.onInitialized() }
    }

    fun searchFlightNumber(query: String, callback: OnSearchCallback) {
        handler.post(
            when {
                query.length < 3 -> ShortFlightNumberNotifier(callback)
                !initialized -> NotInitializedNotifier(callback)
                else -> Runnable { callback.onFound(query) }
            }
        )
    }

    fun showFlight(flightId: String, callback: OnAircraftVisibleCallback) {
        handler.post { callback.onAircraftVisible() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialized = true
        onSdkInitialized?.let { handler.post { it.onInitialized() } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
