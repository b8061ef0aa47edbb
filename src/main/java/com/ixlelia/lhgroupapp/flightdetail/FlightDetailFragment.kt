/*
 * Runs the flight detail screen for one bound and flight, whose IDs come from the navigation
 * arguments, and hands screen state to a fragment-scoped view model. An injected presenter is
 * bound to the fragment each time the bound view is created and detached in onDestroyView.
 * Sharing, to calendar or otherwise, goes through ShareViewModel, either directly or through the
 * quick actions sheet and calendar dialog once they attach as child fragments. The permission
 * launcher is registered in onAttach, before the fragment is created.
 */
package com.ixlelia.lhgroupapp.flightdetail

import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.gardavio.GardaVioBannerId
import app.gardavio.GardaVioBannerViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentGridOfLegsBinding
import app.trip3.Flight
import app.common.lazyNone

import app.irregularity.presentation.IrregularityView
import app.irregularity.presentation.FlightDetailFragmentArgs
import app.irregularity.presentation.FlightDetailViewModel
import app.irregularity.presentation.QuickActionsFactory
import app.irregularity.presentation.IrregularityPresenter
import javax.inject.Inject
import app.session3.BrineNorBannerViewModel
import app.navigation6.IrregDestination
import quickactions.QuickActionsSheet
import app.calendar.share.CalendarSelectionDialog
import app.calendar.share.ShareCalendarPresenter
import app.calendar.share.CalendarOrigin
import app.calendar.share.ShareViewModel
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import viewbinding.viewBinding

@AndroidEntryPoint
open class FlightDetailFragment :
    FlightDetailHiltBase(),
    IrregularityView {

    internal companion object {}

    /**
     * Scoped to this fragment, unlike the two banner view models below, which are shared through
     * the hosting activity.
     */
    override val viewModel: FlightDetailViewModel by viewModels()
    override val binding by viewBinding(FragmentGridOfLegsBinding::bind)
    private val args by navArgs<FlightDetailFragmentArgs>()

    /**
     * The getter is renamed on the JVM so it does not clash with the explicit getTrackingManager
     * override.
     */
    @Inject
    @get:JvmName("trackingManagerField")
    lateinit var trackingManager: AnalyticsTracker

    override fun getTrackingManager(): AnalyticsTracker = trackingManager

    @Inject
    lateinit var quickActionsDialogFactory: QuickActionsFactory

    /**
     * Built on first access, which is onAttach; it reads shareViewModel, declared further down,
     * which works because both are resolved lazily rather than at construction.
     */
    private val shareCalendarPresenter by lazyNone { ShareCalendarPresenter(this, shareViewModel) }
    @Inject
    lateinit var uiComponent: IrregularityPresenter

    override val gardaVioBannerViewModel: GardaVioBannerViewModel by activityViewModels()
    override val logoutViewModel: BrineNorBannerViewModel by activityViewModels()

    /**
     * Read from the arguments on each access; navArgs throws if the fragment has no arguments.
     */
    override val boundId: String
        get() = args.boundId

    override val flightId: String
        get() = args.flightId

    private val shareViewModel: ShareViewModel by viewModels()

    override fun appScreen(): AppScreen = AppScreen.FlightDetails

    override fun showFlightDetails(flight: Flight, context: Context) =
        shareViewModel.shareFlight(flight, context)

    override fun openBoundSolution(boundId: String) {
        // Showing it on childFragmentManager makes the sheet a child of this fragment, so
        // onAttachFragment below can wire its share actions.
        quickActionsDialogFactory.createQuickActions(boundId)
            .show(childFragmentManager, "QuickActionsDialogFragment")
    }

    /**
     * Must be called before the fragment is created, because the Activity Result API throws if a
     * launcher is registered later.
     */
    override fun registerForPermissionsResult(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> = registerForActivityResult(contract, callback)

    fun legsFragmentManager(): FragmentManager = childFragmentManager

    override fun onGardaVioBannerDismissed(gardaVioBannerId: GardaVioBannerId) {
        gardaVioBannerViewModel.acknowledge(gardaVioBannerId)
    }

    /**
     * Leg states are rebuilt only when a bound view exists, since the `when` does nothing on its other branch.
     * `apply` runs after the superclass has restored the view state.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) =
        super.onViewStateRestored(savedInstanceState).apply {
            when (view != null) {
                true -> viewModel.subscribeToBooking(args.flightId)
                false -> Unit
            }
        }

    /**
     * Runs on every resume, including a return from another screen, so the bound is reloaded and
     * the presenter retries each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadBound(args.boundId)
        uiComponent.onRetryClicked()
        gardaVioBannerViewModel.navigateToBound(boundId)
    }

    /** Wires the share actions of the quick actions sheet to the share view model. */
    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is CalendarSelectionDialog) {
            shareCalendarPresenter.bindChildFragment(childFragment)
        }
        if (childFragment is QuickActionsSheet) {
            // requireActivity is called when the action fires, so it throws if the sheet has
            // already been detached by then.
            childFragment.setOnSecondaryAction { id ->
                shareViewModel.shareToCalendar(id, CalendarOrigin.FLIGHT_DETAILS, childFragment.requireActivity())
            }
            childFragment.setOnTertiaryAction { id ->
                shareViewModel.shareById(id, childFragment.requireActivity())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here because onAttach comes before onCreate, which keeps the registration
        // within the Activity Result API's timing rule.
        shareCalendarPresenter.registerPermissionLauncher()
    }

    /** Navigation to the single bound view. */
    override fun navigateToBound(boundId: String) {
        globalNavigator.navigateTo(IrregDestination.BoundRoute(boundId))
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        bindBoundView()

        // Runs after the presenter is bound, so shared content is set up with a live view.
        shareCalendarPresenter.shareContent(viewModel)
    }

    override fun onDestroyView() {
        // Detaching before super lets the presenter let go while the view still exists.
        unbindBoundView()
        super.onDestroyView()
    }

    /**
     * Tag values that this screen supplies to the base class for its child fragments.
     */
    override val flightDataFragmentTag = "FlightDataFragment"

    override val legSelectorFragmentTag = "FlightDetailsLegSelectorFragment"

    private fun unbindBoundView() = uiComponent.onDetach()

    private fun bindBoundView() {
        uiComponent.bind(this)
    }
}
