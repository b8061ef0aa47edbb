/*
 * Binds the booking search form to a shared view model, a presenter and a navigator, all reached
 * through the attached host. Taps, checked segments and picked dates go to the view model or
 * presenter. The view model's UI model flow is collected while the view lifecycle is STARTED, and
 * each emission redraws the one-way, return or multistop layout. One-shot events from the
 * navigator drive navigation, field errors and the infant banner. attachHost must run before
 * anything that reads binding, viewModel or navigator, because those getters go through host.
 */
package com.ixlelia.lhgroupapp.booking.search

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.view.View
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.booking.di.SearchAwardBooking
import app.banner.BannerType
import app.banner.BannerUiModel
import app.ui.banner.BannerUiComponent
import com.google.android.material.textfield.TextInputLayout
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import searchform.SearchBookingFormState
import design.R
import app.ui.extension.addComposeViewAt
import app.ui.extension.attachComposeView
import app.ui.extension.hide
import app.ui.extension.setTextIfChanged
import app.ui.extension.setVisibleOrGone
import app.ui.extension.setVisibleOrInvisible
import app.ui.extension.show
import app.ui.extension.toColorStateList
import app.config5.FeatureConfig
import kotlinx.coroutines.launch
import logging.Logger
import booking.multistop.MultistopListController
import brinenor.BrineNorUiComponent
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.lifecycle.UiComponent
import app.viewbinding.ext.getStringValue

/**
 * Collaborators come in through the constructor, but host arrives later through attachHost. Every
 * getter below depends on that host.
 */
class SearchBookingUiComponent(
    val uiController: BookingSearchPresenter,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val multistopAdapterUiComponent: MultistopListController,
    private val brineNorUiComponent: BrineNorUiComponent,
    private val bannerUiComponent: BannerUiComponent,
    private val trackingManager: AnalyticsTracker,
    private val featureConfig: FeatureConfig
) : UiComponent<SearchBookingNavigation>() {

    /**
     * This getter is read again from host on every access and is never cached. It therefore always
     * reflects the host's current form state.
     */
    private val binding: SearchBookingFormState
        get() = host.searchBookingFormState

    private val viewModel: SearchBookingSharedViewModel
        get() = host.viewModel

    private val navigator: SearchBookingViewModel
        get() = host.searchBookingPreferences

    /**
     * Shows the multistop segment control and hides and disables the plain one. The plain one
     * still gets a listener in initObservers, and both listeners end up in setTripTypeById.
     */
    fun setupViews() {
        val form = binding

        // The adapter component is bound to the host before its attach call hands it the recycler
        // view and screen state.
        multistopAdapterUiComponent.bindHost(host)
        brineNorUiComponent.attach(host)
        multistopAdapterUiComponent.attach(
            form.includedToolbar.recyclerView,
            host.getScreenState(),
        )

        form.segmentedBookingTypeMulti.show()
        form.segmentedBookingType.hide()
        form.segmentedBookingType.setEnabled(false)
        form.segmentedBookingTypeMulti.setOnCheckedChangeListener { _, id ->
            viewModel.setTripTypeById(id)
        }
        form.buttonAddNextFlight.setOnClickListener {
            viewModel.addLeg()
        }
    }

    /**
     * Checking a segment programmatically goes through the same checked-change listener as a user
     * tap. The view model is updated the same way in both cases.
     */
    fun selectBookingSegment(
        @IdRes idToSelect: Int
    ) = binding.segmentedBookingType.check(idToSelect)

    fun selectMultistopSegment(
        @IdRes idToSelect: Int
    ) = binding.segmentedBookingTypeMulti.check(idToSelect)

    /**
     * Forwards the chosen airport with its leg index to the presenter. For multistop routes, this
     * index picks which leg gets the airport.
     */
    fun openAirportChooser(
        chooserType: AirportChooserType,
        bookingAirport: BookingAirport,
        legIndex: Int
    ) = uiController.onAirportChosen(chooserType, bookingAirport, legIndex)

    /**
     * Registers this component with the presenter when it is attached. After that, the presenter
     * can call back into the public select and render methods.
     */
    override fun onAttached() = uiController.attachView(this)

    /**
     * super runs first so that host is set. The toolbar and observers below both read binding and
     * viewModel through it.
     */
    override fun attachHost(host: SearchBookingNavigation) {
        super.attachHost(host)
        setupToolbar()
        initObservers()
    }

    private fun initObservers() {
        // collect screen model
        host.requireViewLifecycle().lifecycleScope.launch {
            host.requireViewLifecycle().repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiModelFlow.collect(::renderView)
            }
        }

        // getContentIfNotHandled returns an event only the first time it is read. A re-delivered
        // wrapper, for example after the observer is re-registered, does not navigate or show an
        // error twice.
        navigator.events.observe { wrapper ->
            wrapper.getContentIfNotHandled()?.let { event ->
                Logger.debug("Search booking event: $event")

                when (event) {
                    is SearchEffect.NavigateToOriginChooser -> host.navigateToRouteChooser(
                        type = AirportChooserType.BOOKING_ORIGIN,
                        selectedAirport = event.destinationAirport
                    )

                    is SearchEffect.NavigateToDestinationChooser -> host.navigateToRouteChooser(
                        type = AirportChooserType.BOOKING_DESTINATION,
                        selectedAirport = event.originAirport
                    )

                    is SearchEffect.NavigateToBookingResult -> host.displayCriteria(event.bookingCriteria)
                    is SearchEffect.NavigateToAwardBooking -> host.submitCriteria(event.bookingCriteria)
                    is SearchEffect.OriginMissing -> showOriginError()
                    is SearchEffect.DestinationMissing -> showDestinationError()
                    is SearchEffect.SameOriginAndDestination -> showBothErrors()
                    is SearchEffect.ClearErrors -> resetFieldHints()
                    is SearchEffect.ShowMultiStopErrors -> uiController.showMultiStopRoute(event.validatedMultiStopRoute)
                    SearchEffect.NavigateToAwardBookingHelp -> host.navigateToSearchResults()
                    // An infant restriction on award booking marks the passengers field in error
                    // and shows a banner. The follow-up AwardBookingInfantsShown event clears that
                    // field error again.
                    SearchEffect.AwardBookingInfants -> showErrorDialog()
                    SearchEffect.AwardBookingInfantsShown -> binding.textViewBookingPassengersAndClass.resetError()
                }
            }
        }

        // Each picker pushes its selection straight into the view model. The single picker serves
        // one-way trips and the range picker serves return trips, and the resulting UI model comes
        // back through renderView.
        binding.singleDatePicker.dateConsumer = viewModel::setDepartureDate
        binding.dateRangePicker.dateConsumer = viewModel::setRoundTripDates

        binding.apply {
            segmentedBookingType.setOnCheckedChangeListener(::onBookingTypeChecked)
            searchButton.setOnClickListener(::onSearchClicked)
            firstEditText.setOnClickListener(::onOriginFieldClicked)
            thirdEditText.setOnClickListener(::onDestinationFieldClicked)
            textViewBookingPassengersAndClass.setOnClickListener(::onPassengersFieldClicked)

            // With the new award flow enabled, the top area shows only the award toggles, and only
            // when the UI model allows award booking. Otherwise it shows the older award section,
            // whose two buttons start a regular or an award search.
            composeTop.setContent {
                AppTheme {
                    val uiModel by viewModel.uiModelFlow.collectAsStateWithLifecycle()

                    if (featureConfig.isNewAwardBookingEnabled()) {
                        if (uiModel.isAwardBookingEnabled) {
                            // keep the award booking section in view when the option changes
                            LaunchedEffect(uiModel.isAwardBooking) {
                                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                            }
                            SearchBookingAwardComposable(searchBookingUiModel = uiModel, onAwardBookingChange = ::onAwardModeToggled, onAwardBookingForMeChange = ::onAwardStateToggled)
                        }
                    } else {
                        SearchAwardBooking(
                            searchBookingUiModel = uiModel,
                            onSearchButtonClick = ::collapseAwardSection,
                            onAwardBookingButtonClick = ::expandAwardSection
                        )
                    }
                }
            }

            // The bottom compose area is only filled in the new flow. Its search button uses the
            // current award flag, for example false gives a regular search, while the award button
            // always passes true.
            if (featureConfig.isNewAwardBookingEnabled()) {
                composeBottom.setContent {
                    val uiModel by viewModel.uiModelFlow.collectAsStateWithLifecycle()
                    AppTheme {
                        SearchAwardBooking(searchBookingUiModel = uiModel, onSearchButtonClick = { uiController.onSearch(uiModel.isAwardBooking) }, onAwardBookingButtonClick = { uiController.onSearch(true) })
                    }
                }
            }

        }
    }

    /**
     * The toggle is tracked before the view model changes. The analytics event therefore records
     * the user's choice even if the view model later normalises it.
     */
    private fun onAwardModeToggled(isChecked: Boolean) {
        trackingManager.trackEvent(AnalyticsEvent.ToggleAwardBooking(isChecked))
        viewModel.setFlagOption(isChecked)
    }

    private fun onAwardStateToggled(isChecked: Boolean) {
        trackingManager.trackEvent(AnalyticsEvent.ToggleNotForMeAwardBooking(isChecked))
        viewModel.setForMeSelection(isChecked)
    }

    /**
     * Runs a regular, non-award search through the presenter. It is the older award section's
     * search button callback.
     */
    private fun collapseAwardSection() {
        uiController.onSearch(isAwardBooking = false)
    }

    private fun expandAwardSection() {
        uiController.onSearch(isAwardBooking = true)
    }

    /**
     * Primary action of the infant error banner. It asks the navigator to search again and records
     * the award help click.
     */
    private fun onErrorDialogRetry() {
        navigator.onSearchTapped()
        trackingManager.trackEvent(AnalyticsEvent.ClickSearchBookingAwardHelp)
    }

    /**
     * Called when the infant banner is dismissed with its close callback.
     */
    private fun onErrorDialogCancel() {
        navigator.onSearchRequested()
    }

    /**
     * Reads the StateFlow's current value at click time. A search started before the first
     * emission uses whatever the initial model reports.
     */
    private fun onSearchClicked(view: View) {
        uiController.onSearch(viewModel.uiModelFlow.value.isAwardBooking)
    }

    private fun onOriginFieldClicked(view: View) {
        uiController.openOriginChooser()
    }

    private fun onDestinationFieldClicked(view: View) {
        uiController.openDestinationChooser()
    }

    private fun onPassengersFieldClicked(view: View) {
        host.dismissSearch()
    }

    private fun onBookingTypeChecked(
        r: RadioGroup,
        id: Int
    ) = viewModel.setTripTypeById(id)

    /**
     * Used as an exhaustive when over the model's subtypes. IdleState leaves the form untouched,
     * and every other state redraws its own layout.
     */
    private fun renderView(uiModel: SearchBookingUiModel) = when (uiModel) {
        SearchBookingUiModel.IdleState -> {
            // do not do anything
        }
        is SearchBookingUiModel.OneWayBookingUiModel -> {
            renderOneWayModel(uiModel)
        }
        is SearchBookingUiModel.ReturnBookingUiModel -> {
            renderReturnModel(uiModel)
        }
        is SearchBookingUiModel.MultistopBookingUiModel -> {
            renderMultistopModel(uiModel)
        }
    }

    /**
     * Shows the single-route group with the single date picker. The return layout is made
     * invisible rather than gone, so it keeps its space. Hint colours go back to default, which
     * undoes earlier error colouring on every render.
     */
    private fun renderOneWayModel(uiModel: SearchBookingUiModel.OneWayBookingUiModel) {
        binding.apply {
            uiController.showBookingType(uiModel)

            groupSingleRoute.show()
            groupMultistop.hide()

            // Plain setText runs on every emission, while the passengers field uses
            // setTextIfChanged. Origin and destination are therefore rewritten even when
            // unchanged.
            firstEditText.setText(uiModel.originDisplay)
            thirdEditText.setText(uiModel.destinationDisplay)

            singleDatePicker.setDistinctDate(uiModel.departureDateTime)

            datePickerDepartureInputLayout.setVisibleOrInvisible(true)
            datePickerReturnInputLayout.setVisibleOrInvisible(false)

            textViewBookingPassengersAndClass.setTextIfChanged(uiModel.passengersAndClassDisplay)

            applyDefaultHintColor(textInputLayoutBookingTo)
            applyDefaultHintColor(textInputLayoutBookingFrom)

            // Called on every non-award emission, not only on user action. Award bookings skip it
            // here and search only through the award buttons.
            if (!uiModel.isAwardBooking) navigator.onSearchRequested()
        }
    }

    /**
     * Same steps as the one-way case, except that the range picker gets both dates. The departure
     * layout is hidden and the return layout shown in its place.
     */
    private fun renderReturnModel(uiModel: SearchBookingUiModel.ReturnBookingUiModel) {
        binding.apply {
            uiController.showBookingType(uiModel)

            groupSingleRoute.show()
            groupMultistop.hide()

            firstEditText.setText(uiModel.originDisplay)
            thirdEditText.setText(uiModel.destinationDisplay)

            dateRangePicker.setDateRange(uiModel.departureDateTime, uiModel.returnDateTime)

            datePickerDepartureInputLayout.setVisibleOrInvisible(false)
            datePickerReturnInputLayout.setVisibleOrInvisible(true)

            textViewBookingPassengersAndClass.setTextIfChanged(uiModel.passengersAndClassDisplay)

            applyDefaultHintColor(textInputLayoutBookingTo)
            applyDefaultHintColor(textInputLayoutBookingFrom)
            if (!uiModel.isAwardBooking) navigator.onSearchRequested()
        }
    }

    /**
     * Swaps to the multistop group and hides the single-route fields. The add button and the
     * max-stops warning are gone unless their flags are true. Unlike the other layouts, this one
     * calls onSearchRequested whatever the award flag is.
     */
    private fun renderMultistopModel(uiModel: SearchBookingUiModel.MultistopBookingUiModel) {
        binding.apply {
            uiController.showBookingType(uiModel)

            groupSingleRoute.hide()
            groupMultistop.show()

            buttonAddNextFlight.setVisibleOrGone(uiModel.showAddStopButton)
            textViewMultistopWarning.setVisibleOrGone(uiModel.showMaxStopsWarning)

            renderLegs(uiModel.legs)

            textViewBookingPassengersAndClass.setTextIfChanged(uiModel.passengersAndClassDisplay)

            navigator.onSearchRequested()
        }
    }

    /**
     * Public so the presenter can push legs too. The list goes to the multistop adapter component
     * as a whole.
     */
    fun renderLegs(legsUiModel: List<SearchBookingUiModel.MultistopBookingLegUiModel>) =
        multistopAdapterUiComponent.submitModel(legsUiModel)

    /**
     * Marks the passengers field and shows a closable error banner with an action. The action
     * retries through onErrorDialogRetry, and the dismiss callback calls onErrorDialogCancel.
     * Showing the banner is tracked once per event.
     */
    private fun showErrorDialog() {
        binding.textViewBookingPassengersAndClass.showError()
        binding.apply {
            val banner = BannerUiModel(
                bannerType = BannerType.ERROR,
                message = getStringValue(R.string.award_booking_infant_error_message),
                showCloseButton = true,
                actionText = getStringValue(R.string.award_booking_infant_error_action),
                isVisible = true,
            ).apply {
                primaryAction = {
                    onErrorDialogRetry()
                }
            }
            with(bannerUiComponent) {
                displayBanner(banner) {
                    onErrorDialogCancel()
                }
            }
            trackingManager.trackEvent(AnalyticsEvent.ShowInfantErrorAwardBooking)
        }
    }

    /**
     * Shows an error banner carrying only its type. Its dismiss callback does nothing.
     */
    private fun showGenericError() {
        val banner = BannerUiModel(
            bannerType = BannerType.ERROR,
        )
        bannerUiComponent.displayBanner(banner) {
            onGenericErrorDismiss()
        }
    }

    private fun onGenericErrorDismiss() {
        // nothing to do
    }

    /**
     * Clears error state on both airport fields and restores their default hint colour. This is
     * the counterpart of the three show-error methods.
     */
    private fun resetFieldHints() {
        binding.firstEditText.resetError()
        binding.thirdEditText.resetError()

        applyDefaultHintColor(binding.textInputLayoutBookingTo)
        applyDefaultHintColor(binding.textInputLayoutBookingFrom)
    }

    private fun showOriginError() {
        binding.firstEditText.showError()
        applyErrorHintColor(binding.textInputLayoutBookingFrom)
    }

    private fun showDestinationError() {
        binding.thirdEditText.showError()
        applyErrorHintColor(binding.textInputLayoutBookingTo)
    }

    /**
     * Used when origin and destination are the same, so both fields are marked.
     */
    private fun showBothErrors() {
        binding.apply {
            firstEditText.showError()
            thirdEditText.showError()
            applyErrorHintColor(textInputLayoutBookingFrom)
            applyErrorHintColor(textInputLayoutBookingTo)
        }
    }

    /**
     * The colour is resolved against the layout's own context and wrapped as a colour state list.
     * The same colour then applies in every hint state.
     */
    private fun applyDefaultHintColor(view: TextInputLayout) {
        view.setDefaultHintTextColor(
            ContextCompat.getColor(view.context, R.color.hint_default).toColorStateList()
        )
    }

    private fun applyErrorHintColor(view: TextInputLayout) {
        view.setDefaultHintTextColor(
            ContextCompat.getColor(view.context, R.color.hint_error).toColorStateList()
        )
    }

    /**
     * Inserts the BrineNor compose view into the app bar and binds the collapsing toolbar with a
     * feedback button, title and parallax. The banner compose view is attached last. Runs from
     * attachHost before the observers.
     */
    fun setupToolbar() {
        binding.appBarLayout.addComposeViewAt(brineNorUiComponent.composeView)

        toolbarConfigurator.bindCollapsingToolbar(
            binding = binding.componentCollapsingToolbar,
            configuration = ToolbarConfiguration(
                hasFeedbackButton = true,
                title = binding.getStringValue(R.string.search_booking_title),
                withParallaxView = true,
            ),
        )
        binding.appBarLayout.attachComposeView(bannerUiComponent)
    }

    /**
     * Forwards to the presenter's onSearchClicked without reading any form state.
     */
    fun resetCoordinator() {
        uiController.onSearchClicked()
    }
}
