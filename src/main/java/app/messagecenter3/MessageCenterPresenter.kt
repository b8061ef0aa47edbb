/*
 * Turns a tapped message's redirect data into either a navigation action or an error toast.
 * handleEvent is the only public entry point: it dispatches on the RedirectData subtype, and
 * flight redirects are then routed by notification type. Some of those routes first run a lookup
 * through an injected checker or interactor. Those lookups block the calling thread with
 * blockingGet or blockingFirst until a result arrives, so navigation happens synchronously inside
 * handleEvent.
 */
package app.messagecenter3

import app.bound.IrregularBoundChecker
import app.bounds.BoundByIdInteractor
import app.lanlelor.BoundLanleLorInteractor
import app.messagecenter.RedirectData.AllFlightsRedirectData
import app.messagecenter.RedirectData.FlightRedirectData
import app.messagecenter.RedirectData.NoRedirectData
import app.messagecenter.RedirectData
import app.messagecenter.RedirectData.UrlRedirectData
import app.navigation5.NavigationController
import app.navigation6.EntryDestination
import app.navigation6.IrregDestination.IrregBoundRoute
import app.navigation6.NavDestination.AllFlights
import app.navigation6.NavDestination.BelveLio
import app.navigation6.NavDestination.NavigateExternally
import app.navigation6.NavDestination.LorvaTo
import app.notification.data.NotificationType.*
import app.res.R
import bound.BoundFlightChecker
import toast.ToastPresenter

class MessageCenterPresenter constructor(
    private val navigator: NavigationController,
    private val hasBaggageInteractor: BoundFlightChecker,
    private val hasIrregInteractor: IrregularBoundChecker,
    private val hasLanleLorForBoundIdInteractor: BoundLanleLorInteractor,
    private val toastPresenter: ToastPresenter,
    private val getBoundByIdInteractor: BoundByIdInteractor,
) {

    /**
     * Baggage, boarding, rebooking and ancillary types take an extra lookup before navigating.
     * Most other flight types go straight to LorvaTo, and the last group shows the error toast.
     */
    private fun routeBoundEvent(data: FlightRedirectData) {
        when (data.notificationType) {
            DIGITAL_BAGGAGE_RECEIPT, DELAYED_BAGGAGE -> handleBaggage(data)

            BOARDING_OPEN -> handleBoardingOpen(data)

            REBOOKING_INFO, OPR_TRAIN -> handleRebooking(data)

            PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION,
            PERFECT_MOMENT_ANCILLARY_FIRST_BAG,
            PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE,
            -> {
                // Fetches the bound only to read its tripPnr, then opens PNR entry with it.
                // blockingFirst waits for the first emitted bound before navigating.
                val ancillaryData = getBoundByIdInteractor.getBoundById(data.boundId)
                val travelAtlId = ancillaryData.blockingFirst().tripPnr
                navigator.navigateTo(EntryDestination.PnrEntry(travelAtlId))
            }

            // These types need no lookup and open LorvaTo with the bound and flight ids from the
            // redirect.
            DELAY_REMOVED, FLIGHT_NEXT_INFO, FLIGHT_REINSTATEMENT, CONNECTION_INFO_AT_RISK,
            CONNECTION_INFO_ACHIEVABLE, CONNECTION_INFO_UNACHIEVABLE, PAX_WAIT_LISTED, MBP_INFO,
            MBP_INFO_STDBY, WEB_CKI_INVITE, CANCELLATION, FLIGHT_CANCELLATION,
            BUS_SERVICE_CANCELLATION, TRAIN_SERVICE_CANCELLATION, ETD_CHANGE,
            DELAY_AFTER_CKI_CLOSE, DELAY_AFTER_CKI_CLOSE_UPDATE, DELAY_BEFORE_CKI_CLOSE,
            DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED, DELAY_BEFORE_CKI_CLOSE_UPDATE,
            DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED, BUS_SERVICE_DELAY_AFTER_CKI,
            BUS_SERVICE_DELAY_DURING_CKI, BUS_SERVICE_DELAY_UPDATE_AFTER_CKI,
            BUS_SERVICE_DELAY_UPDATE_DURING_CKI, TRAIN_SERVICE_DELAY_AFTER_CKI,
            TRAIN_SERVICE_DELAY_DURING_CKI, TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI,
            TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI, GATE_CHANGE, DEPARTURE_GATE_CHANGED,
            FLIGHT_BAGGAGE_DELIVERY, FLIGHT_BAGGAGE_DELIVERY2,
            BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT, BAGGAGE_DELIVERY_TRAIN,
            BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT, BAGGAGE_DELIVERY_BUS,
            BAGGAGE_CLAIM, BAGGAGE_DELIVERY_STARTED, BAGGAGE_DELIVERY_STARTED_INTERMODAL,
            -> navigator.navigateTo(LorvaTo(data.boundId, data.flightId))

            // These types are not navigated from a flight redirect. They show the errorLoadMsg
            // toast, just as NoRedirectData does.
            OFFER_URL, OFFER_NOURL, CHECKIN_OPEN, LIVE_ACTIVITY,
            DELAYED_LUGGAGE, DELAYED_LUGGAGE_RUSHED, DELAYED_LUGGAGE_RUSHED_WAIT_OPTION,
            DELAYED_LUGGAGE_BUS_TRAIN, UNKNOWN,
            -> toastPresenter.show(R.string.errorLoadMsg)
        }
    }

    private fun handleBaggage(data: FlightRedirectData) {
        // Blocks until the check completes. True opens BelveLio for the bound and flight; false
        // falls back to the LorvaTo flight screen.
        val hasBaggage = hasBaggageInteractor.isFlightInBound(data.boundId, data.flightId).blockingGet()
        if (hasBaggage) {
            navigator.navigateTo(BelveLio(data.boundId, data.flightId))
        } else {
            navigator.navigateTo(LorvaTo(data.boundId, data.flightId))
        }
    }

    private fun handleBoardingOpen(data: FlightRedirectData) {
        // Blocks until the boarding-pass check completes before either branch navigates.
        val hasBoardingPass = hasLanleLorForBoundIdInteractor.hasBoardingPass(data.boundId, data.flightId).blockingGet()
        if (hasBoardingPass) {
            navigator.navigateTo(LorvaTo(data.boundId, data.flightId))
        } else {
            navigator.navigateTo(
                LorvaTo(data.boundId, data.flightId)
            )
        }
    }

    private fun handleRebooking(data: FlightRedirectData) {
        // Only the bound id is checked. An irregular bound opens IrregBoundRoute, which takes no
        // flight id; otherwise the flight's LorvaTo screen opens.
        val hasIrreg = hasIrregInteractor.checkIrregular(data.boundId).blockingGet()

        if (hasIrreg) {
            navigator.navigateTo(IrregBoundRoute(data.boundId))
        } else {
            navigator.navigateTo(LorvaTo(data.boundId, data.flightId))
        }
    }

    private fun handleUpdate(data: UrlRedirectData) {
        // Hands the stored url to the navigator as a NavigateExternally destination, without any
        // lookup.
        navigator.navigateTo(NavigateExternally(data.url))
    }

    /**
     * The when covers four RedirectData subtypes. Each branch either navigates or shows the
     * errorLoadMsg toast, and only the flight branch may block on a lookup.
     */
    fun handleEvent(data: RedirectData) {
        when (data) {
            is AllFlightsRedirectData -> navigator.navigateTo(AllFlights())
            is FlightRedirectData -> routeBoundEvent(data)
            is NoRedirectData -> toastPresenter.show(R.string.errorLoadMsg)
            is UrlRedirectData -> handleUpdate(data)
        }
    }
}
