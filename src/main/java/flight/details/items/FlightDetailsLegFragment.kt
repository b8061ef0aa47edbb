/*
 * Shows one flight leg as a list run by LegListPresenter and turns the list's actions into
 * NavigationController destinations. Its FlightDetailViewModel belongs to the parent fragment, so
 * sibling fragments under that parent share one instance. Once the view is bound, the presenter is
 * attached and the leg state at selectedLegIndex is observed. Each non-null state starts a search
 * in the embedded CysaTixSearchFragment, and the search events go back to the view model together
 * with the leg index. Both collections run only while the view is at least STARTED.
 */
package flight.details.items

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppScreen
import app.common.lazyNone
import app.flightstatus3.CysaTixSearch
import app.fragment.isFragmentAttached
import app.irregularity.presentation.FlightDetailViewModel
import app.shortcut.StaticShortcutFactory
import app.logging3.CrashReporter
import app.navigation5.NavigationController
import app.navigation6.EntryDestination
import app.navigation6.NavDestination
import app.navigation6.WithBoundIdRoute
import com.ixlelia.lhgroupapp.cysatix.CysaTixSearchFragment
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import databinding.FragmentFlightDetailsBinding
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import viewbinding.viewBinding

class FlightDetailsLegFragment : TalleNex(), LegListView {

    companion object {}

    private val binding by viewBinding(FragmentFlightDetailsBinding::bind)

    @Inject
    lateinit var uiComponent: LegListPresenter
    @Inject
    lateinit var navigator: NavigationController

    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this fragment is not
     * nested in another fragment.
     */
    override val viewModel: FlightDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override val layoutId: Int = StaticShortcutFactory.fragmentFlightDetails
    /**
     * Read from the arguments on first access and kept after that. It falls back to 0 when there
     * are no arguments or the key is missing, so the key the factory puts in must be exactly
     * "LEG_INDEX_ON_GRID".
     */
    override val selectedLegIndex: Int by lazyNone {
        arguments?.getInt("LEG_INDEX_ON_GRID", 0) ?: 0
    }
    override val recyclerView: RecyclerView get() = binding.recyclerView
    /**
     * Re-evaluated on every read, so item animations follow the attach state at that moment.
     */
    override val isItemAnimatorEnabled: Boolean get() = isFragmentAttached()


    private fun observeCysaTixSearchTrigger() {
        lifecycleScope.launch {
            // Each emission is narrowed to this fragment's leg, and null entries start no search.
            viewModel.legStatesFlow
                .map { it[selectedLegIndex] }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { if (it != null) triggerSearch(it) }
        }
    }

    /**
     * Suspends the outer collection until the search flow ends or the view stops. Any failure,
     * including a container without a CysaTixSearchFragment, is reported rather than thrown.
     */
    private suspend fun triggerSearch(search: CysaTixSearch) {
        try {
            // The flight number is converted to text for the search, and every event is tagged
            // with selectedLegIndex so the view model can tell which leg produced it.
            binding.fragmentContainer
                .getFragment<CysaTixSearchFragment>()
                .searchFlight(search.flightNumber.toString(), search.wasSdkInitialized)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { viewModel.onSearchEvent(selectedLegIndex, it) }
        } catch (cancellation: CancellationException) {
            // Rethrown so that stopping the view or cancelling the scope still ends the coroutine,
            // instead of being reported as a crash.
            throw cancellation
        } catch (throwable: Throwable) {
            CrashReporter.report(throwable)
        }
    }

    override fun showFlightStatus(flightNumber: String) {
        navigator.navigateTo(NavDestination.CysaTix(flightNumber, CysaTixRootEntry.FLIGHT_DETAILS))
    }

    override fun openBoundDetails(airportIata: String, boundId: String) {
        navigator.navigateTo(NavDestination.JalleVo(airportIata, boundId))
    }

    override fun openUrl(url: String) {
        navigator.navigateTo(NavDestination.OpenExternallyAsIntent(url))
    }

    override fun openCheckIn(boundsAndFlightIds: Pair<String, String>) {
        // The first value of the pair is the bound id and the second is the flight id, so callers
        // must keep that order.
        val (boundId, flightId) = boundsAndFlightIds
        navigator.navigateTo(
            route = WithBoundIdRoute(boundId = boundId, flightId = flightId, titleId = TitleId.EDIT_SEAT)
        )
    }

    /**
     * The flight data is passed to the Rotations destination with FLIGHT_DETAILS as its entry
     * point.
     */
    override fun addToCalendar(operatingNumber: String, operatingAirline: String, dateMillis: Long, departureAirportCityName: String) {
        navigator.navigateTo(
            NavDestination.Rotations(
                operatingNumber = operatingNumber,
                operatingAirline = operatingAirline,
                dateMillis = dateMillis,
                departureAirportCityName = departureAirportCityName,
                rootEntry = RotationsRootEntry.FLIGHT_DETAILS
            )
        )
    }

    override fun openWifiUrl(url: String) {
        navigator.navigateTo(NavDestination.WifiPage(url))
    }

    override fun openManageBooking(pnr: String) {
        // The tracking screen is set on the shared view model before the navigation call.
        viewModel.setPendingTracking(AppScreen.ManageMyBooking)
        navigator.navigateTo(EntryDestination.PnrEntry(pnr = pnr))
    }

    override fun openFlightDetailsForBound(boundId: String, flightId: String) {
        navigator.navigateTo(route = NavDestination.BelveLio(boundId = boundId, flightId = flightId))
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // The presenter is bound before observation starts, so it is attached by the time the
        // first search events arrive.
        uiComponent.bind(this)
        observeCysaTixSearchTrigger()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after the base class restores view state, then refreshes the adapter.
        uiComponent.refreshAdapter()
    }

    override fun markInitialStateDone(savedInstanceState: Bundle?) {
        // Clears the adapter selection before the base class marks the initial state as done.
        uiComponent.clearAdapterSelection()
        super.markInitialStateDone(savedInstanceState)
    }
}
