/*
 * Hosts the add-booking screen. onCreate asks the view model for its initial UI model. Once the
 * view is bound, the fragment forwards the booking code and names from its navigation arguments to
 * the view model, then attaches itself as host of the UI component. The component starts a session
 * on each resume and is detached when the view is destroyed. UI callbacks become navigator calls
 * for the store page, external URLs and the flights list.
 */
package com.ixlelia.lhgroupapp.profile.addbooking

import app.addbooking.AddBookingToProfileFragmentArgs
import app.addbooking.AddBookingToProfileUi
import app.addbooking.AddBookingToProfileUiComponent
import app.addbooking.AddBookingToProfileViewModel
import addbooking.BaseFragment
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.profile.R
import com.ixlelia.lhgroupapp.profile.databinding.FragmentAddBookingBinding
import app.navigation6.NavDestination
import app.navigation5.NavigationController
import app.session3.BrineNorBannerViewModel
import viewbinding.viewBinding

class AddBookingToProfileFragment : BaseFragment(), AddBookingToProfileUi {
    lateinit var uiComponent: AddBookingToProfileUiComponent

    lateinit var navigator: NavigationController

    private val args: AddBookingToProfileFragmentArgs by navArgs()
    override val viewModel: AddBookingToProfileViewModel by viewModels()

    /**
     * Obtained with activityViewModels, so fragments in the same activity share this instance.
     */
    override val logoutViewModel: BrineNorBannerViewModel by activityViewModels()

    override val layoutId = R.layout.fragment_add_booking
    override val binding: FragmentAddBookingBinding by viewBinding(FragmentAddBookingBinding::bind)

    /**
     * Sends credentials only when all three arguments are non-null; if any is missing it returns
     * quietly and the view model is not updated.
     */
    private fun submitCredentials() {
        val pnr = args.pnr ?: return
        val firstName = args.firstName ?: return
        val lastName = args.lastName ?: return
        viewModel.updateCredentials(
            PNRCredentials(
                pnr,
                firstName,
                lastName,
            )
        )
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // Credentials reach the view model before the component gets this fragment as its host.
        submitCredentials()
        uiComponent.attachHost(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadBooking()
    }

    private fun loadBooking() = viewModel.loadInitialUiModel()

    override fun onDestroyView() {
        // The component is detached before super.onDestroyView, while the view still exists.
        uiComponent.onDetach()
        super.onDestroyView()
    }

    override fun openAppUpdate() {
        navigator.navigateTo(NavDestination.GooglePlay())
    }

    override fun onResume() {
        super.onResume()
        uiComponent.onStartSession()
    }

    // Guess: the presenter clears the old errors here before each attempt (this read opening the app settings).
    override fun clearErrors() = uiComponent.clearErrors()


    override fun openUrl(url: String) {
        navigator.navigateTo(NavDestination.NavigateExternallyAsIntent(url))
    }

    override fun finishAddBooking() {
        navigator.navigateTo(NavDestination.AllFlights(false, true))
    }
}
