/*
 * Coordinates the three flight status search forms (by number, by route and by airport) behind one
 * segmented selector. bind stores the criteria and resets the sub-criteria of the types not
 * selected. It then pushes each sub-criteria into its controller, binds the controllers, checks
 * the matching segment and shows its form. Every later segment change swaps the shown form,
 * rewrites searchCriteria.searchType and reports the mode to analytics. isSearchValid and
 * trackSearchMode both read that stored search type, so bind or restoreCriteria must run first or
 * they only see the default criteria.
 */
package flightstatus.search

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics.AnalyticsTracker
import app.flightsearch.FlightSearchType
import app.flightstatus5.OldFlightStatusSearchCriteria as FlightStatusSearchCriteria
import com.ixlelia.lhgroupapp.flightstatus.databinding.FragmentFlightStatusSearchBinding
import search.SearchTypeIds

class FlightSearchCoordinator(
    private val searchByNumberController: FlightNumberSearch,
    private val searchByRouteController: RouteSearch,
    private val searchByAirportController: FlightStatusSearchForm,
    private val mapper: SearchTypeIds,
    private val trackingManager: AnalyticsTracker,
) {
    /**
     * The form view now placed in the scroll container, kept so the next switch can remove it
     * before adding another.
     */
    private var currentLayout: View? = null
    private var searchCriteria: FlightStatusSearchCriteria = FlightStatusSearchCriteria.DEFAULT

    /**
     * Leaves data only in the sub-criteria of the active search type; with BY_ROUTE, for example,
     * the number and airport criteria are reset and the route criteria kept.
     */
    private fun clearInactiveControllers(criteria: FlightStatusSearchCriteria) {
        if (criteria.searchType != FlightSearchType.BY_NUMBER) {
            criteria.byNumberCriteria.reset()
        }
        if (criteria.searchType != FlightSearchType.BY_AIRPORT) {
            criteria.byAirportCriteria.reset()
        }
        if (criteria.searchType != FlightSearchType.BY_ROUTE) {
            criteria.byRouteCriteria.reset()
        }
    }

    fun bind(
        binding: FragmentFlightStatusSearchBinding?,
        layoutInflater: LayoutInflater,
        actions: SearchActions,
        searchCriteria: FlightStatusSearchCriteria,
    ) {
        this.searchCriteria = searchCriteria
        clearInactiveControllers(searchCriteria)

        searchByNumberController.setByNumberCriteria(searchCriteria.byNumberCriteria)
        searchByNumberController.bind(layoutInflater, actions)

        searchByAirportController.updateCriteria(searchCriteria.byAirportCriteria)
        searchByAirportController.bind(layoutInflater, actions)

        searchByRouteController.updateRouteCriteria(searchCriteria.byRouteCriteria)
        searchByRouteController.bind(layoutInflater, actions)

        // With a null binding the controllers are still bound, but no segment is checked and no
        // form is shown.
        binding?.apply {
            val selectedId = mapper.toSearchTypeId(searchCriteria.searchType)
            segmentedGroup.check(selectedId)
            showSearchLayout(scrollContainer, checkedId = selectedId)
            // The form is swapped first so that trackSearchMode reads the newly set search type.
            segmentedGroup.setOnCheckedChangeListener { _, checkedId ->
                showSearchLayout(scrollContainer, checkedId)
                trackSearchMode()
            }
        }
    }

    fun showSearchLayout(scrollContainer: LinearLayout, checkedId: Int) {
        scrollContainer.removeView(currentLayout)
        // Each branch also sets searchType, which isSearchValid and trackSearchMode later read;
        // any id other than the two named ones falls back to number search.
        currentLayout = when (checkedId) {
            SearchTypeIds.searchTypeAirport -> {
                searchCriteria.searchType = FlightSearchType.BY_ROUTE
                searchByRouteController.root
            }

            SearchTypeIds.searchTypeDefault -> {
                searchCriteria.searchType = FlightSearchType.BY_AIRPORT
                searchByAirportController.rootView
            }

            else -> {
                searchCriteria.searchType = FlightSearchType.BY_NUMBER
                searchByNumberController.root
            }

        }
        scrollContainer.addView(currentLayout)
    }

    fun unbind() {
        searchByNumberController.unbind()
        searchByAirportController.unbind()
        searchByRouteController.unbind()
    }

    fun trackSearchMode() {
        when (searchCriteria.searchType) {
            FlightSearchType.BY_ROUTE -> trackingManager.trackSortChanged()
            FlightSearchType.BY_AIRPORT -> trackingManager.trackLinkDismissed()
            FlightSearchType.BY_NUMBER -> trackingManager.trackSearchResults()
        }
    }

    /**
     * Replaces the stored criteria and updates the controllers without resetting inactive parts
     * and without touching the selector or the shown form.
     */
    fun restoreCriteria(searchCriteria: FlightStatusSearchCriteria) {
        this.searchCriteria = searchCriteria
        searchByNumberController.setByNumberCriteria(searchCriteria.byNumberCriteria)
        searchByAirportController.updateCriteria(searchCriteria.byAirportCriteria)
        searchByRouteController.updateRouteCriteria(searchCriteria.byRouteCriteria)
    }

    fun isSearchValid(): Boolean {
        return when (searchCriteria.searchType) {
            FlightSearchType.BY_ROUTE -> searchByRouteController.validateRoute()
            FlightSearchType.BY_AIRPORT -> searchByAirportController.validate()
            FlightSearchType.BY_NUMBER -> searchByNumberController.validate()
        }
    }
}
