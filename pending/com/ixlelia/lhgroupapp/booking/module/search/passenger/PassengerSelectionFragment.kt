/*
 * Shows the passenger selection screen and keeps two pieces of state across recreation: the
 * booking criteria, which live in a view model shared with the hosting activity, and the passenger
 * search state, which lives in a view model owned by this fragment. On a fresh start the passenger
 * view model is seeded from the current criteria. On recreation both values are read back from the
 * saved bundle. Dependencies are injected in onAttach, before onViewReady first reads the lazily
 * created view models.
 */
package com.ixlelia.lhgroupapp.booking.module.search.passenger

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import bookingbinding.PassengerSelectionBinding
import bookingcriteria.BookingCriteriaViewModel
import bookinginjection.bookingComponent
import bookingresources.Layouts
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import fragmentbase.BaseBindingFragment
import javax.inject.Inject
import passenger.PassengerSearchState
import passenger.PassengerSelectionUiComponent
import passenger.PassengerSelectionView
import passenger.PassengerViewModel

internal class PassengerSelectionFragment : BaseBindingFragment<PassengerSelectionBinding>(),
    PassengerSelectionView {

    @LayoutRes override val layoutId = Layouts.dt_passenger_selection

    @Inject lateinit var uiComponent: PassengerSelectionUiComponent

    override val passengerViewModel by viewModels<PassengerViewModel> { viewModelFactory }
    /**
     * This view model is scoped to the activity, so criteria changed here are seen by other
     * fragments of the same activity.
     */
    override val criteriaViewModel by activityViewModels<BookingCriteriaViewModel> { viewModelFactory }

    override fun onViewReady(savedInstanceState: Bundle?) {
        uiComponent.inject(this)
        restoreSearchState(savedInstanceState)
    }

    fun restoreSearchState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Each value is restored only if its fromBundle returns non-null, so a bundle without
            // saved criteria leaves the shared criteria untouched.
            BookingCriteria.fromBundle(savedInstanceState)?.let { criteriaViewModel.updateCriteria(it) }
            PassengerSearchState.fromBundle(savedInstanceState)?.let { passengerViewModel.restoreState(it) }
        } else {
            // On first creation, nothing is loaded if the activity has no criteria yet.
            criteriaViewModel.currentCriteria()?.let { passengerViewModel.loadCriteria(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bookingComponent(this).inject(this)
    }

    override fun isValid() = binding.isValid()

    override fun onDestroyView() {
        super.onDestroyView()
        searchNavigator.reset()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are written under the same bundle format that restoreSearchState reads back.
        BookingCriteria.saveTo(outState, criteriaViewModel.currentCriteria())
        PassengerSearchState.saveTo(outState, passengerViewModel.currentState())
    }
}
