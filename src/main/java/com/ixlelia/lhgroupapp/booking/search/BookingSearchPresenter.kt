/*
 * Relays user actions on the booking search screen to the attached component's host. Airport picks
 * go to its viewModel, search and chooser requests go to its searchBookingPreferences, and
 * analytics go to trackingManager. Every method except onSearchClicked reads uiComponent, so these
 * methods depend on attachView having passed the component to the base holder first. The
 * multi-stop feature flag decides whether setupViews runs on attach and which set of control ids
 * showBookingType selects.
 */
package com.ixlelia.lhgroupapp.booking.search

import app.analytics.AnalyticsEvent
import app.tracking.TrackingManager
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import app.config5.FeatureConfig
import app.booking.flow.IntegerResources
import app.booking.di.BookingSearchParamsMapper
import uicomponent.UiComponentHolder
import app.booking.validation.ValidatedBookingOneWayRoute

class BookingSearchPresenter(
    private val featureConfig: FeatureConfig,
    private val trackingManager: TrackingManager,
    private val searchBookingUiModelMapper: SearchBookingUiModelMapper,
    private val bookingCriteriaToAlviTraDataMapper: BookingSearchParamsMapper
) : UiComponentHolder<SearchBookingUiComponent>() {

    /**
     * Only runs when multi-stop booking is enabled. With the flag off, setupViews is never called
     * from here.
     */
    private fun setupViewsIfNeeded() {
        if (featureConfig.isMultiStopBookingEnabled()) {
            uiComponent.setupViews()
        }
    }

    override fun attachView(uiComponent: SearchBookingUiComponent) {
        super.attachView(uiComponent)
        // Runs after super.attachView, which receives the component that setupViewsIfNeeded then
        // reads.
        setupViewsIfNeeded()
    }

    fun onAirportChosen(chooserType: AirportChooserType, bookingAirport: BookingAirport, legIndex: Int) {
        // A legIndex of -1 means the pick is for the single route. Any other value, including
        // other negatives, is passed on as a multi-stop leg index.
        if (legIndex != -1) {
            when (chooserType) {
                AirportChooserType.BOOKING_DESTINATION -> uiComponent.host.viewModel.setLegDestination(legIndex, bookingAirport)
                AirportChooserType.BOOKING_ORIGIN -> uiComponent.host.viewModel.setLegOrigin(legIndex, bookingAirport)
                // Flight-status chooser types are ignored on this screen.
                AirportChooserType.FLIGHT_STATUS_BY_ROUTE_FROM,
                AirportChooserType.FLIGHT_STATUS_BY_ROUTE_TO,
                AirportChooserType.FLIGHT_STATUS_BY_AIRPORT -> { /* no-op */
                }
            }
        } else {
            when (chooserType) {
                AirportChooserType.BOOKING_DESTINATION -> uiComponent.host.viewModel.setDestination(bookingAirport)
                AirportChooserType.BOOKING_ORIGIN -> uiComponent.host.viewModel.setOrigin(bookingAirport)
                AirportChooserType.FLIGHT_STATUS_BY_ROUTE_FROM,
                AirportChooserType.FLIGHT_STATUS_BY_ROUTE_TO,
                AirportChooserType.FLIGHT_STATUS_BY_AIRPORT -> { /* no-op */
                }
            }
        }
    }

    fun showMultiStopRoute(validatedMultiStopRoute: List<ValidatedBookingOneWayRoute>) {
        // The list must not be empty, because the mapper reads its first element.
        uiComponent.renderLegs(searchBookingUiModelMapper.toMultistopLegs(validatedMultiStopRoute))
    }

    fun onSearchClicked() {
        // Only records a reload. The search itself is handled in onSearch.
        trackingManager.trackReload()
    }

    fun onSearch(isAwardBooking: Boolean) {
        // Does nothing when criteria is null. Both branches track their event before calling
        // validateAndProceed, so tracking happens whatever the validation outcome.
        uiComponent.host.viewModel.criteria?.let {
            if (isAwardBooking) {
                trackingManager.trackEvent(AnalyticsEvent.ClickSearchBookingAward(it.awardBookingType.value))
                uiComponent.host.searchBookingPreferences.validateAndProceed(
                    bookingCriteria = it,
                    searchBookingEvent = SearchEffect.NavigateToAwardBooking(it)
                )
            } else {
                // Regular searches report the criteria as converted by
                // bookingCriteriaToAlviTraDataMapper rather than as an AnalyticsEvent.
                trackingManager.trackSwipeBound(bookingCriteriaToAlviTraDataMapper.toSearchParams(it))
                uiComponent.host.searchBookingPreferences.validateAndProceed(
                    bookingCriteria = it,
                    searchBookingEvent = SearchEffect.NavigateToBookingResult(it)
                )
            }
        }
    }

    fun openDestinationChooser() {
        // Passes the current origin, which may be null, to the destination chooser. It is read
        // from singleRoute even when the trip is multi-stop.
        val originAirport = uiComponent.host.viewModel.criteria?.singleRoute?.origin
        uiComponent.host.searchBookingPreferences.navigateToDestinationChooser(originAirport)
    }

    fun openOriginChooser() {
        val destinationAirport = uiComponent.host.viewModel.criteria?.singleRoute?.destination
        uiComponent.host.searchBookingPreferences.navigateToOriginChooser(destinationAirport)
    }

    fun showBookingType(uiModel: SearchBookingUiModel) {
        if (featureConfig.isMultiStopBookingEnabled()) {
            // With multi-stop enabled, the radio ids are used. Any model other than return or
            // multi-stop, such as one-way, selects the one-way radio.
            val checkedId = when (uiModel) {
                is SearchBookingUiModel.ReturnBookingUiModel -> IntegerResources.RETURN_RADIO_ID
                is SearchBookingUiModel.MultistopBookingUiModel -> IntegerResources.MULTI_STOP_RADIO_ID
                else -> IntegerResources.ONE_WAY_RADIO_ID
            }
            uiComponent.selectMultistopSegment(checkedId)
        } else {
            // Without the flag there are only two segments, so every model that is not one-way,
            // including a multi-stop model, selects the return segment.
            val checkedId = when (uiModel) {
                is SearchBookingUiModel.OneWayBookingUiModel -> IntegerResources.ONE_WAY_SEGMENT_ID
                else -> IntegerResources.RETURN_SEGMENT_ID
            }
            uiComponent.selectBookingSegment(checkedId)
        }
    }

}
