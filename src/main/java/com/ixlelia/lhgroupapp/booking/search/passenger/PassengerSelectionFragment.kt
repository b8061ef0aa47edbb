/*
 * Hosts the passenger selection screen for a booking search and binds itself to an injected UI
 * component. When the view is bound, it restores its state in one of two ways. After recreation,
 * it reads booking criteria and passenger state back from the saved bundle. On a fresh start, it
 * copies the criteria held by the activity-scoped shared search view model into the fragment's own
 * passenger view model. On save, both the criteria and the current passenger state are written to
 * the bundle. Each resume records an analytics event.
 */
package com.ixlelia.lhgroupapp.booking.search.passenger

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.booking.flow.LayoutResources
import app.navigation5.NavigationController
import app.passenger2.IxbeRio
import app.passenger2.PassengerSelectionHost
import app.passenger2.PassengerSelectionUiComponent
import app.passenger2.PassengerSelectionViewModel
import app.ui.viewbinding.viewBinding
import com.ixlelia.lhgroupapp.booking.databinding.FragmentBookingPassengerSelectionBinding
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSharedViewModel
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PassengerSelectionFragment : IxbeRio(), PassengerSelectionHost {
    @Inject
    lateinit var uiComponent: PassengerSelectionUiComponent
    override val layoutId: Int = LayoutResources.bookingPassengerSelection

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    /**
     * This view model is scoped to this fragment and holds the passenger selection itself.
     */
    override val passengerSelectionState: PassengerSelectionViewModel by viewModels()
    /**
     * This view model is scoped to the activity, so its criteria are shared with other fragments
     * of the same activity and outlive this fragment.
     */
    override val searchViewModel: SearchBookingSharedViewModel by activityViewModels()

    override val binding: FragmentBookingPassengerSelectionBinding by
        viewBinding(FragmentBookingPassengerSelectionBinding::bind)

    /**
     * The fragment counts as attached exactly when the navigator reports that it can go back.
     */
    override fun isAttached(): Boolean {
        return navigator.canNavigateBack()
    }

    /**
     * A null bundle marks a first creation. A non-null bundle means the state is restored from
     * what onSaveInstanceState wrote.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val savedBookingCriteria = BookingCriteria.fromBundle(savedInstanceState)
            // If no criteria were saved, or they cannot be read, the shared view model is left
            // unchanged.
            if (savedBookingCriteria != null) {
                searchViewModel.setInitialCriteria(savedBookingCriteria)
            }

            val savedPassengersState = PassengersState.fromBundle(savedInstanceState)
            if (savedPassengersState != null) {
                passengerSelectionState.setState(savedPassengersState)
            }
        } else {
            // On a fresh start with no criteria in the shared view model, the passenger view model
            // is not seeded.
            val bookingCriteria = searchViewModel.criteria
            if (bookingCriteria != null) {
                passengerSelectionState.setCriteria(bookingCriteria)
            }
        }
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // The host is bound before restoreState, so the component already has its host when the
        // view models receive restored values.
        uiComponent.bindHost(this)
        restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the background, not only on first
        // display.
        trackingManager.trackNotificationShown()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The criteria are written even when null. The bundle then simply yields no criteria on
        // restore.
        BookingCriteria.saveToBundle(outState, searchViewModel.criteria)
        PassengersState.toBundle(outState, passengerSelectionState.getCurrentState())
    }
}
