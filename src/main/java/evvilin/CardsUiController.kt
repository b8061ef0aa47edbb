/*
 * Turns pager events and visible-card updates from CardsPresenter into view model updates and
 * analytics calls. The presenter registers itself as uiComponent, and host and the view model are
 * read from it, so these methods need that registration first. Scroll-state changes set the
 * presenter's scrolledByUser flag, which decides whether a page selection reaches the view model.
 * trackVisibleCardPosition scrolls to the card, tracks the card view and the notification entry,
 * and may run the one-time bound selection in handleInitialLoad.
 */
package evvilin

import androidx.viewpager.widget.ViewPager
import app.common.lazyNone
import app.trip3.Flight
import app.tracking11.TrackingFacade
import app.tracking7.AlviTraData
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry.*
import fastlane3.FastLaneAnalyticsParams
import flight.timeline.BoardingPhaseResolver
import flight.timeline.LegStatusMapper
import lorvato.LorvaToUiModel
import lorvato.LorvaToViewModel
import uicomponent.UiComponentHolder
import java.util.Locale

class CardsUiController(
    private val trackingManager: TrackingFacade,
    private val fastLaneTrackingParamsMapper: FastLaneAnalyticsParams,
    private val liveNotificationFlightStatusMapper: LegStatusMapper,
    private val liveNotificationJourneyStatusMapper: BoardingPhaseResolver
) : UiComponentHolder<CardsPresenter>() {
    /**
     * Both come from uiComponent.host, so they are the objects the presenter itself uses.
     */
    private val host: CardsHost by lazyNone { createHost() }
    private val viewModel: LorvaToViewModel by lazyNone { createViewModel() }


    private fun createHost() = uiComponent.host

    private fun createViewModel(): LorvaToViewModel = uiComponent.host.lorvaToViewModel

    private fun handleInitialLoad() {
        // The view model's visible flag makes this run once: the bound is selected, then the flag
        // is set, so later calls from onPageScrolled or trackVisibleCardPosition do nothing.
        if (!viewModel.visible) {
            with(uiComponent.host) {
                boardingPassViewModel.selectBound(boundId)
            }
            viewModel.visible = true
        }
    }

    private fun trackLiveCompactNotification(flight: Flight?) {
        // Both mapper results are turned into text by toString, root-locale lowercasing and
        // replacing underscores with spaces, e.g. SOME_PHASE becomes some phase; a null flight is
        // passed on to the mappers.
        trackingManager.trackJourneyStatus(
            liveNotificationJourneyStatusMapper.phaseOf(flight).toString().lowercase(Locale.ROOT).replace("_", " "),
            liveNotificationFlightStatusMapper.toLegStatus(flight?.flightStatus(), flight?.irregularity()).toString().lowercase(Locale.ROOT).replace("_", " ")
        )
    }

    private fun trackLiveExpandedNotification(flight: Flight?) {
        // Same formatting as the compact case, but reported through trackFlightStatus instead of
        // trackJourneyStatus.
        trackingManager.trackFlightStatus(
            liveNotificationJourneyStatusMapper.phaseOf(flight).toString().lowercase(Locale.ROOT).replace("_", " "),
            liveNotificationFlightStatusMapper.toLegStatus(flight?.flightStatus(), flight?.irregularity()).toString().lowercase(Locale.ROOT).replace("_", " ")
        )
    }

    private fun trackCardView(visibleCard: FlightCardItem, alviTraData: AlviTraData) {
        // Sends the card type, the tracking data and fast lane parameters built from the
        // visibility and free-of-charge flags of the current bound UI model.
        trackingManager.trackCardAction(
            visibleCard.type,
            alviTraData,
            (viewModel.boundUiState.value as? LorvaToUiModel)?.let {
                // When boundUiState is not a LorvaToUiModel, including null, an empty
                // parameter map is sent.
                fastLaneTrackingParamsMapper.toAnalyticsParams(it.travelExtrasUiModel.fastLaneUiModel.isVisible, it.travelExtrasUiModel.fastLaneUiModel.isFreeOfCharge)
            } ?: emptyMap()
        )
    }

    private fun trackNotificationEntry(flight: Flight?, alviTraData: AlviTraData) {
        // Tracks each way of entry once: the branch runs only when it differs from the one stored
        // in the view model, which is then updated. E.g. after NOTIFICATION_CHECKIN_OPEN has fired
        // trackJourneyStarted, later visible-card updates with the same entry skip tracking.
        if (!isCurrentEntry(host.wayOfEntry)) {
            when (host.wayOfEntry) {
                // Gate
                NOTIFICATION_GATE_CHANGE, NOTIFICATION_DEPARTURE_GATE_CHANGED ->
                    trackingManager.trackFlightUpdated(alviTraData)
                // Delay cards
                NOTIFICATION_ETD_CHANGE, NOTIFICATION_DELAY_AFTER_CKI_CLOSE, NOTIFICATION_DELAY_AFTER_CKI_CLOSE_UPDATE, NOTIFICATION_DELAY_BEFORE_CKI_CLOSE, NOTIFICATION_DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED,
                NOTIFICATION_DELAY_BEFORE_CKI_CLOSE_UPDATE, NOTIFICATION_DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED, NOTIFICATION_BUS_SERVICE_DELAY_AFTER_CKI,
                    NOTIFICATION_BUS_SERVICE_DELAY_DURING_CKI, NOTIFICATION_BUS_SERVICE_DELAY_UPDATE_AFTER_CKI, NOTIFICATION_BUS_SERVICE_DELAY_UPDATE_DURING_CKI,
                NOTIFICATION_TRAIN_SERVICE_DELAY_AFTER_CKI, NOTIFICATION_TRAIN_SERVICE_DELAY_DURING_CKI, NOTIFICATION_TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI,
                    NOTIFICATION_TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI ->
                            trackingManager.trackCheckInOpened(alviTraData)
                // Cancellation cards
                NOTIFICATION_CANCELLATION, NOTIFICATION_FLIGHT_CANCELLATION, NOTIFICATION_BUS_SERVICE_CANCELLATION,
                    NOTIFICATION_TRAIN_SERVICE_CANCELLATION ->
                            trackingManager.trackBoardingOpened(alviTraData)
                NOTIFICATION_CHECKIN_OPEN -> trackingManager.trackJourneyStarted()
                NOTIFICATION_DELAY_REMOVED -> trackingManager.trackDetailsViewed()
                NOTIFICATION_MBP_INFO -> trackingManager.trackSupportOpened()
                NOTIFICATION_MBP_INFO_STDBY -> trackingManager.trackHelpOpened()
                NOTIFICATION_FLIGHT_NEXT_INFO -> trackingManager.trackNotificationShown()
                NOTIFICATION_FLIGHT_REINSTATEMENT -> trackingManager.trackNotificationDismissed()
                // Connection cards
                NOTIFICATION_CONNECTION_AT_RISK -> trackingManager.trackAtRisk()
                NOTIFICATION_CONNECTION_ACHIEVABLE -> trackingManager.trackAchievable()
                NOTIFICATION_CONNECTION_UNACHIEVABLE -> trackingManager.trackUnachievable()
                // Baggage claim cards
                NOTIFICATION_BAGGAGE_CLAIM -> trackingManager.trackCardOpened()
                NOTIFICATION_BAGGAGE_DELIVERY, NOTIFICATION_BAGGAGE_DELIVERY2 -> trackingManager.trackCardDismissed()
                NOTIFICATION_BAGGAGE_DELIVERY_STARTED, NOTIFICATION_BAGGAGE_DELIVERY_STARTED_INTERMODAL -> trackingManager.trackBoundData(alviTraData)
                // PAX wait listed cards
                NOTIFICATION_PAX_WAIT_LISTED -> trackingManager.trackRefreshed()
                // Website check-in cards
                NOTIFICATION_WEB_CKI_INVITE -> trackingManager.trackCardClosed()
                // Perfect moment cards
                NOTIFICATION_OFFER_NO_URL -> trackingManager.trackSettingsOpened()
                // The perfect moment ancillary events also carry the host's flight id.
                NOTIFICATION_PERFECT_MOMENT_ANCILLARY_FIRST_BAG -> trackingManager.trackDecisionDeferred(host.flightId)
                NOTIFICATION_PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION -> trackingManager.trackDecisionAccepted(host.flightId)
                NOTIFICATION_PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE -> trackingManager.trackDecisionRejected(host.flightId)
                // Live cards
                NOTIFICATION_LIVE_COMPACT -> trackLiveCompactNotification(flight)
                NOTIFICATION_LIVE_EXPANDED -> trackLiveExpandedNotification(flight)

                else -> { }
            }
            // Stored even for entries that fall to else, so those are not checked again either.
            viewModel.wayOfEntry = host.wayOfEntry
        }
    }

    private fun isCurrentEntry(wayOfEntry: FragmentWayOfEntry) =
        wayOfEntry == viewModel.wayOfEntry

    fun onPageScrollStateChanged(previousState: Int, state: Int) {
        // A release after dragging moves to settling and raises the flag; settling to idle clears
        // it; any other transition leaves it unchanged.
        if (previousState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
            uiComponent.scrolledByUser = true
        } else if (previousState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
            uiComponent.scrolledByUser = false
        }
    }

    fun onPageScrolled(positionOffset: Float) {
        // Fires when a page is almost fully scrolled past, e.g. offset 0.995 runs
        // handleInitialLoad and 0.5 does not.
        if (positionOffset > 0.99f) {
            handleInitialLoad()
        }
    }

    fun onPageSelected(position: Int, scrolledByUser: Boolean) {
        // Only selections made while scrolledByUser is true are reported to the view model.
        if (scrolledByUser) {
            viewModel.onCardPositionChanged(position)
        }
    }

    fun trackVisibleCardPosition(visibleCard: FlightCardItem, alviTraData: AlviTraData) {
        with(host.lorvaToViewModel) {
            // The position comes from the view model, and the pager is moved there before any
            // tracking.
            val cardPosition = getCardPosition(visibleCard)
            uiComponent.scrollToCard(cardPosition)
            trackCardView(visibleCard, alviTraData)
            // Picks the first booking of the current bound whose flight id matches host.flightId;
            // null if there is no bound or no match.
            val flight = boundLiveData.value?.flightBookings?.firstOrNull {
                it.flight.id == host.flightId
            }?.flight
            trackNotificationEntry(flight, alviTraData)
            // Position 0 triggers the initial load here directly; the other route is an offset
            // above 0.99 in onPageScrolled.
            if (cardPosition == 0) {
                handleInitialLoad()
            }
        }
    }
}
