/*
 * Routes a raw link string to an in-app destination: the injected parser turns it into a
 * ServiceLink, and handleLink picks a handler per subtype, most of which call navigator or
 * globalNavigator at once. Encrypted links go to encryptedServiceLinkHandler, and unknown service
 * or payment values are sent to ErrorReporter instead of navigating. The check-in-open case is the
 * one asynchronous path: it looks up the flight through the interactor, moves to the main-thread
 * scheduler and navigates when the lookup emits. That lookup is held in boundIdSubscription, and
 * both a newer check-in-open link and handleEmptyLink dispose it, so a stale lookup does not
 * navigate after a later link.
 */
package app.applink

import app.bounds.UpcomingFlightInteractor
import app.coroutines2.DispatcherProvider
import app.flightstatus.FlightPhase
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.navigation2.AppNavigator
import app.navigation5.NavigationController
import app.navigation6.BoardingPassRoute
import app.navigation6.EmptyRoute
import app.navigation6.EntryDestination
import app.navigation6.NavDestination
import app.navigation6.SupportRoute
import app.navigation6.WithBoundIdRoute
import io.reactivex.rxjava3.functions.Consumer as Consumer2
import io.reactivex.rxjava3.disposables.Disposable
import app.tracking.TrackingManager
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.servicelink.ServiceLink
import com.ixlelia.lhgroupapp.servicelink.UnknownPaymentConfirmation
import com.ixlelia.lhgroupapp.servicelink.UnknownServiceLink
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class  ServiceLinkHandler(private val navigator: AppNavigator,
                                private val serviceLinkParser: app.servicelink.ServiceLinkParser,
                                private val findPrireVexIdAndFlightByMarketingFlightIdInteractor: UpcomingFlightInteractor,
                                private val coreSchedulers: DispatcherProvider,
                                private val trackingManager: TrackingManager,
                                private val encryptedServiceLinkHandler: EncryptedServiceLinkHandler,
                                private val globalNavigator: NavigationController
) : app.servicelink.ServiceLinkHandler {

    /**
     * Holds the pending flight lookup started by handleBoundIdLink; null until the first
     * check-in-open link, and afterwards left pointing at the last subscription even once
     * disposed.
     */
    private var boundIdSubscription: Disposable? = null

    override fun handleLink(link: String) {
        val serviceLink = serviceLinkParser.parse(link)
        Logger2.log("Handle service link $serviceLink")

        // Perfect-moment, check-in-open, shortcut and payment links go to private helpers, while
        // simple destinations are opened inline; MyFlights uses globalNavigator, whereas the other
        // inline cases use navigator.
        when (serviceLink) {
            is ServiceLink.PerfectMomentAncillary -> handleFlightDetailsLink(serviceLink)
            is ServiceLink.CheckInOpen -> handleBoundIdLink(serviceLink)
            is ServiceLink.ShortcutCheckIn -> handleShortcutCheckin(serviceLink)
            is ServiceLink.EncryptedLink -> {encryptedServiceLinkHandler.handle(serviceLink)}
            is ServiceLink.EmptyCheckIn -> handleEmptyCheckinLink()
            is ServiceLink.EmptyManageMyBooking -> handleEmptyManageMyBooking()
            is ServiceLink.ShortcutBoardingPass -> handleShortcutBoardingPass(serviceLink)
            is ServiceLink.MyFlights -> globalNavigator.navigateTo(NavDestination.AllFlights())
            is ServiceLink.Book -> navigator.openBooking()
            is ServiceLink.Contact -> navigator.navigateTo(SupportRoute.ContactRoute)
            is ServiceLink.CodeOfConduct -> navigator.openCodeOfConduct()
            is ServiceLink.PaymentLink -> handlePaymentConfirmation(serviceLink)
            is ServiceLink.PrivacyPolicy -> navigator.showPrivacyStatement()
            is ServiceLink.UnknownServiceValue -> ErrorReporter.report(
                    UnknownServiceLink(serviceLink.value))
        }
    }

    /**
     * Every known payment subtype forwards the same stringParameters and paymentConfirmationType
     * and differs only in the navigator call: a dialog for bookings, a screen for
     * manage-my-booking, and navigateToPaymentOrHub when unspecified; an unrecognised payment link
     * is reported with its raw link.
     */
    private fun handlePaymentConfirmation(paymentConfirmation: ServiceLink.PaymentLink) {
        when (paymentConfirmation) {
            is ServiceLink.PaymentLink.BookingLink -> navigator.showPaymentConfirmationDialog(
                    paymentConfirmation.stringParameters,
                    paymentConfirmation.paymentConfirmationType)
            is ServiceLink.PaymentLink.ManageMyBookingPaymentLink -> navigator.navigateToPaymentConfirmation(
                    paymentConfirmation.stringParameters,
                    paymentConfirmation.paymentConfirmationType)
            is ServiceLink.PaymentLink.NotSpecifiedPaymentLink ->
                navigator.navigateToPaymentOrHub(
                        paymentConfirmation.stringParameters,
                        paymentConfirmation.paymentConfirmationType)
            is ServiceLink.PaymentLink.UnknownPaymentLink -> ErrorReporter.report(
                    UnknownPaymentConfirmation(paymentConfirmation.link))
        }
    }

    /**
     * Opens nothing; it only cancels a check-in-open lookup still in flight, so a flight found
     * later does not pull the user to another screen.
     */
    override fun handleEmptyLink() {
        boundIdSubscription?.dispose()
    }

    private fun handleShortcutBoardingPass(serviceLink: ServiceLink.ShortcutBoardingPass) {
        // Tracking is recorded before navigating, as in handleShortcutCheckin.
        trackingManager.trackBoardingPassShortcut()
        navigator.navigateTo(BoardingPassRoute.BoardingPassGrid(
                boundId = serviceLink.boundId,
                flightId = serviceLink.flightId,
                mbpCount = serviceLink.count,
                wayOfEntry = FragmentWayOfEntry.SHORTCUT_BOARDING_PASS
        ))
    }

    private fun handleEmptyManageMyBooking() {
        navigator.navigateTo(EntryDestination.EmptyEntry(fragmentWayOfEntry = FragmentWayOfEntry.APP_LINK))
    }

    private fun handleBoundIdLink(checkInOpenLink: ServiceLink.CheckInOpen) {
        // Disposing first lets only the latest check-in-open link navigate; without it, two quick
        // links could both resolve and push two screens.
        boundIdSubscription?.dispose()
        // The emitted pair is destructured: the first element goes on unchanged and only flightId
        // is taken from the second. Errors go to BoundIdErrorLogger, which only logs, so a failed
        // lookup leaves the user where they are.
        boundIdSubscription = findPrireVexIdAndFlightByMarketingFlightIdInteractor.getFlightInfo(
                checkInOpenLink.flightId)
                .observeOn(coreSchedulers.mainThread())
                .subscribe(Consumer2 { (first, second) -> navigator.navigateToBoundAndFlight(
                        Pair(first, second.flightId),
                        flightPhase = FlightPhase.CHECKIN,
                        fragmentWayOfEntry = FragmentWayOfEntry.NOTIFICATION_CHECKIN_OPEN
                ) }, BoundIdErrorLogger.instance)
    }

    private fun handleShortcutCheckin(shortcutCheckIn: ServiceLink.ShortcutCheckIn) {
        trackingManager.trackCheckInShortcut()
        navigator.navigateTo(WithBoundIdRoute(
                boundId = shortcutCheckIn.boundId,
                flightId = shortcutCheckIn.flightId,
                titleId = TitleId.CHECK_IN,
                wayOfEntry = FragmentWayOfEntry.SHORTCUT_CHECKIN
        ))
    }

    /**
     * Sends two destinations back to back, LorvaTo first and PnrEntry second, both through
     * globalNavigator.
     */
    private fun handleFlightDetailsLink(flightLink: ServiceLink.PerfectMomentAncillary) {
        // The link's wayOfEntry string is mapped first, e.g. PERFECT_MOMENT_ANCILLARY_FIRST_BAG
        // becomes NOTIFICATION_PERFECT_MOMENT_ANCILLARY_FIRST_BAG, and any unmatched value becomes
        // FRAGMENT.
        val event = toWayOfEntry(flightLink.wayOfEntry)
        globalNavigator.navigateTo(
            NavDestination.LorvaTo(
                boundId = flightLink.boundId,
                flightId = flightLink.flightId,
                decisionId = flightLink.decisionId,
                wayOfEntry = event
            )
        )
        // This second destination carries the trip PNR and pmaState rather than the bound and
        // flight ids.
        globalNavigator.navigateTo(
            EntryDestination.PnrEntry(
                tripPnr = flightLink.tripPnr,
                pmaState = flightLink.pmaState
            )
        )
    }

    private fun handleEmptyCheckinLink() {
        navigator.navigateTo(
                EmptyRoute(
                        wayOfEntry = FragmentWayOfEntry.APP_LINK))
    }

    /**
     * Matching is exact and case-sensitive, so a lower-case value such as
     * perfect_moment_ancillary_first_bag falls through to FRAGMENT.
     */
    private fun toWayOfEntry(wayOfEntry: String): FragmentWayOfEntry {
        return when (wayOfEntry) {
            PMA_CASH_UPGRADE -> {
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE
            }
            PMA_ADVANCE_SEAT_RESERVATION -> {
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION
            }
            PMA_FIRST_BAG -> {
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_FIRST_BAG
            }
            else -> {
                FragmentWayOfEntry.FRAGMENT
            }
        }
    }

    /**
     * Error consumer for the check-in-open lookup; it holds no state, so the single shared
     * instance serves every subscription.
     */
    private class BoundIdErrorLogger : Consumer2<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(it: Throwable) {
            Logger2.log("Error when finding bound id : ${it.localizedMessage}")
        }

        companion object {
            val instance = BoundIdErrorLogger()
        }
    }

    /**
     * Compared against the wayOfEntry string carried by a perfect-moment link in toWayOfEntry.
     */
    companion object {
        private const val PMA_CASH_UPGRADE = "PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE"
        private const val PMA_ADVANCE_SEAT_RESERVATION = "PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION"
        private const val PMA_FIRST_BAG = "PERFECT_MOMENT_ANCILLARY_FIRST_BAG"
    }
}
