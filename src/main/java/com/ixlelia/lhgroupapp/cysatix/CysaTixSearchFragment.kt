/*
 * Creates its own SDK fragment in onCreate and adds it to the sdk_container view. It exposes a
 * search that returns a flow of search events for a flight number.
 */
package com.ixlelia.lhgroupapp.cysatix

import android.os.Bundle
import app.fragment.BaseFragment
import app.init.R
import com.dalrevio.sdk.FR24SupportFragment
import com.ixlelia.lhgroupapp.cysatix.sdk.SearchEvent
import com.ixlelia.lhgroupapp.cysatix.sdk.searchFlight
import cysatix.search.FlightSearchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CysaTixSearchFragment : BaseFragment() {

    private var sdkFragment: FR24SupportFragment? = null

    override val layoutId: Int
        get() = R.layout.fragment_flight_radar_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = FR24SupportFragment()
        sdkFragment = fragment
        // commit() schedules the add rather than running it at once, so setApiKey below is called
        // on the instance before the transaction runs.
        childFragmentManager.beginTransaction()
            .add(R.id.sdk_container, fragment)
            .commit()
        sdkFragment?.setApiKey("YOUR_FR24_API_KEY")
    }

    /**
     * Falls back to a flow with a single SearchError when there is no SDK fragment, so callers
     * always receive a flow to collect.
     */
    fun searchFlight(
        flightNumber: String, wasSdkInitialized: Boolean
    ): Flow<SearchEvent> =
        sdkFragment?.searchFlight(flightNumber, wasSdkInitialized)
            ?: flowOf(FlightSearchState.SearchError("SDK Fragment not found"))
}
