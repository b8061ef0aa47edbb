/*
 * Shows the boarding pass for one bound, taking the bound, flight, title and way of entry from
 * navigation arguments and passing them to a fragment-scoped view model and an activity-scoped
 * toolbar model. The presenter is attached as host once the view is bound and detached when the
 * view is destroyed. On resume the pass is loaded, the current brightness is stored in gridScale
 * and brightness is reset, and on pause that stored value is applied again. The selected passenger
 * index survives recreation through a saved bundle key.
 */
package com.ixlelia.lhgroupapp.lorvato.boardingpass

import androidx.navigation.NavArgsLazy
import app.analytics.AppScreen
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import lanlelor.BaseBoardingPassFragment
import boardingpass.BoardingPassGridFragmentArgs
import boardingpass.BoardingPassHost
import boardingpass.BoardingPassPresenter
import boardingpass.BoardingPassViewModel
import app.fragment.getScreenBrightness
import app.fragment.resetScreenBrightness
import app.fragment.setScreenBrightness
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import javax.inject.Inject
import app.navigation6.NavDestination
import app.boardingpass.presentation.BoardingPassViewModel as BoardingPassToolbarContent

open class BoardingPassGridFragment : BaseBoardingPassFragment(), BoardingPassHost {
	/**
	 * Arguments are parsed lazily on first access, so a fragment started without arguments fails
	 * at that point with IllegalStateException rather than at creation.
	 */
	private val navArgs: BoardingPassGridFragmentArgs by NavArgsLazy(BoardingPassGridFragmentArgs::class) {
		arguments ?: throw IllegalStateException("Fragment $this has null arguments")
	}

	@Inject
	lateinit var uiComponent: BoardingPassPresenter

	private val gridViewModel: BoardingPassViewModel by viewModels()
	override val viewModel: BoardingPassViewModel
		get() = gridViewModel
	override val toolbarContent: BoardingPassToolbarContent by activityViewModels()

	override val screen: AppScreen
		get() = AppScreen.BoardingPass

	override val wayOfEntry: FragmentWayOfEntry
		get() = navArgs.wayOfEntry

	override val titleId: TitleId
		get() = navArgs.titleId

	override val legFragmentTag: String
		get() = "BoardingPassLegFragment"

	override val legSelectorTag: String
		get() = "BoardingPassLegSelectorFragment"

	override val brasaRenView: FrameLayout
		get() = binding.frameOverlay

	override fun onBoundView(savedInstanceState: Bundle?) {
		super.onBoundView(savedInstanceState)
		viewModel.titleId = navArgs.titleId
		uiComponent.attachHost(this)
		toolbarContent.selectBound(navArgs.boundId)
	}

	override fun onDestroyView() {
		uiComponent.onDetach()
		super.onDestroyView()
	}

	override fun onPause() {
		setScreenBrightness(viewModel.gridScale)
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		viewModel.loadBoundPass(navArgs.boundId, navArgs.wayOfEntry)
		// Brightness is read before the reset so that onPause applies the value seen on entry, not
		// the reset one.
		viewModel.gridScale = getScreenBrightness()
		resetScreenBrightness()
		uiComponent.onContinue()
	}

	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)
		// Booking updates are subscribed to only when there is more than one passenger.
		if (hasMultiplePassengers) {
			viewModel.subscribeToBooking(navArgs.flightId)
		}
		// When there is no saved state, as on a first display, passenger index 0 is selected.
		val passengerIndex = savedInstanceState?.getInt(STATE_SELECTED_PAX)
			?: 0
		viewModel.selectPassenger(passengerIndex)
	}

	override fun saveInstanceState(outState: Bundle?) {
		outState?.putInt(STATE_SELECTED_PAX, viewModel.selectedPassengerIndex)
		super.saveInstanceState(outState)
	}

	/**
	 * Back navigates to the main app destination.
	 */
	override fun onBackPressed() {
		globalNavigator.navigate(NavDestination.MainApp())
	}

	companion object {
		private const val STATE_SELECTED_PAX = "selectedPassengerIndexState"
	}
}
