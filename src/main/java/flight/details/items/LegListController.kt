/*
 * Handles user actions on one leg page of the flight details screen. Each handler looks up the leg
 * at the view's selected index in the view model's current grid model, then fires tracking and
 * asks the view to navigate, open a URL or share. Nothing is cached: the model and view are read
 * again on each call, and a missing model stops a handler after its tracking call. The presenter
 * must register itself through setUiComponent before any handler runs, because the view is reached
 * through it.
 */
package flight.details.items

import app.analytics.AnalyticsTracker
import app.analytics.FlightDetailsClick
import app.carrier.CarrierCallback
import app.flightdetails.FlightDetailsGridUiModel
import app.flightdetails.FlightDetailsLegAdapterUiModel
import app.trip3.Flight
import booking.mapping.PassengerVisibility
import datetime.toStartOfDayMillis
import app.ui.extension.isAtTop
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel as DorviLinModel
import logging.Logger
import passenger.PassengerEditablePropertyClickId
import passenger.EditablePropertyClickType
import uicomponent.UiComponentHolder

class LegListController(
    private val trackingManager: AnalyticsTracker,
    private val flightDetailsTrackingManager: CarrierCallback
) : UiComponentHolder<LegListPresenter>() {

    private val view get() = uiComponent.host

    /**
     * Reads the live value on every access; null gives null, while a non-null value of another
     * type makes the cast throw.
     */
    private val currentLegs get() = view.viewModel.uiModelLive.value as FlightDetailsGridUiModel?

    fun onBelveLioClick() {
        // Tracking fires before the lookup, so it is recorded even when no leg or flight id is
        // found.
        trackingManager.trackLoadingStart()
        currentLegs?.let {
            val leg = it.getFlightForLeg(view.selectedLegIndex)
            leg?.flightId?.let { flightId ->
                view.openFlightDetailsForBound(
                    boundId = it.boundId,
                    flightId = flightId
                )
            }
        }
    }
    fun onCardLongClick() {
        currentLegs?.let {
            val leg = it.getFlightForLeg(view.selectedLegIndex)
            leg?.let { view.viewModel.shareFlight(leg) }
        }
    }

    /**
     * Only seat clicks act; every other property type is ignored.
     */
    fun onEditIconClick(clickId: PassengerEditablePropertyClickId) {
        when (clickId.type) {
            EditablePropertyClickType.SEAT -> handleSeatClick(clickId)
            else -> {}
        }
    }

    fun onInflightEntertainmentClick() {
        currentLegs?.let {
            // If any link in the chain is missing (list, entry at the selected index, card model,
            // dorviLinModel or lannetix), the click has no effect.
            val lannetixData = it.flightAdapterUiModels?.getOrNull(view.selectedLegIndex)?.legCardUiModel?.dorviLinModel?.lannetix
            lannetixData?.let { lannetix ->
                flightDetailsTrackingManager.onCarrierReset(lannetix.operatingAirlineForTracking)
                view.openUrl(lannetix.inflightEntertainmentUrl)
            }
        }
    }

    fun onLiveAircraftTrackingClick() {
        currentLegs?.let {
            val dorviLinModel: DorviLinModel? = it.flightAdapterUiModels?.getOrNull(view.selectedLegIndex)?.legCardUiModel?.dorviLinModel
            dorviLinModel?.let { model ->
                val flightNumber = "${model.airlineIataCode}${model.flightNumber}"
                trackingManager.trackEvent(FlightDetailsClick)
                view.showFlightStatus(flightNumber)
            }
        }
    }

    fun onManageMyBookingClick() {
        trackingManager.trackScreenDismiss()
        currentLegs?.let {
            view.openManageBooking(it.tripPnr)
        }
    }

    fun onRotationsClick() {
        trackingManager.trackInfoDismiss()
        currentLegs?.let { legs ->
            legs.getFlightForLeg(view.selectedLegIndex)?.let {
                // Only a flight with a previous flight adds a calendar entry. It uses that
                // previous flight's number, airline and start-of-day date, with the current
                // flight's departure city.
                it.previousFlight?.let { previousFlight ->
                    view.addToCalendar(
                        previousFlight.operatingNumber,
                        previousFlight.operatingAirline,
                        previousFlight.date.toStartOfDayMillis(),
                        it.departureAirport.cityName
                    )
                }
            }
        }
    }

    fun onScrolled() {
        updateEmptyState()
    }

    fun onJalleVoClick() {
        trackingManager.trackDeepLink()
        currentLegs?.let { legs ->
            legs.getFlightForLeg(view.selectedLegIndex)?.let {
                openFlightForBound(it, legs.boundId)
            }
        }
    }

    /**
     * The index is unused. The presenter calls this only when the grid selects this page's leg,
     * and the scroll state is recomputed then.
     */
    fun onSelectedLegIndexOnGrid(index: Int) {
        updateEmptyState()
    }

    /**
     * Binds the received leg model with item animations turned off; the animator is
     * restored once the update has been posted.
     */
    fun onUiModelReceived(uiModel: FlightDetailsLegAdapterUiModel) {
        uiComponent.clearItemAnimator()
        uiComponent.bindUiModel(uiModel)
        uiComponent.postEnableItemAnimator()
    }

    fun onWifiClick() {
        currentLegs?.let {
            val dorviLinModel = it.flightAdapterUiModels.getOrNull(view.selectedLegIndex)
            dorviLinModel?.legCardUiModel?.dorviLinModel?.lannetix?.let { lannetixData ->
                flightDetailsTrackingManager.onCarrierSelected(lannetixData.operatingAirlineForTracking)
                view.openWifiUrl(lannetixData.onBoardWifiUrl)
            }
        }
    }

    // ---------------------------------------- Private Functions -----------------------------------------------------

    private fun openFlightForBound(flight: Flight, boundId: String) {
        view.openBoundDetails(
            airportIata = flight.departureAirport.iataCode,
            boundId = boundId
        )
    }

    /**
     * Check-in opens only for a passenger whose visibility is ACTIVE. The pair carries the bound
     * id first and the leg's routeId as the flight id.
     */
    private fun navigateToCheckIn(legUiModel: FlightDetailsLegAdapterUiModel, passengerIndex: Int, boundId: String) {
        val flightId: String = legUiModel.routeId
        if (legUiModel.getPassengerVisibility(passengerIndex) == PassengerVisibility.ACTIVE) {
            Logger.log("click seat edit icon navigate to CheckIn")
            view.openCheckIn(Pair(boundId, flightId))
        }
    }

    private fun handleSeatClick(clickId: PassengerEditablePropertyClickId) =
        currentLegs?.run {
            // The leg comes from the click's own legIndex, not the page's selected index.
            getLegUiModel(clickId.legIndex)?.let {
                navigateToCheckIn(it, clickId.passengerIndex, boundId)
            }
        }

    private fun updateEmptyState() {
        // Passes true once the list has scrolled away from its top; the presenter writes this to
        // the view model's refreshEnabled.
        uiComponent.updateScrollState(!view.recyclerView.isAtTop())
    }
}
