/*
 * Binds the booking card at expandedHeight. The title and icon are fixed and are set on every view
 * creation. The subtitle and up to two buttons depend on which of four BookingState variants
 * arrives. The primary button sends an analytics event and then opens bound details for a bound
 * and flight id pair. The secondary button opens booking search with the card's criteria and the
 * current app id. After each bind, the primary CTA and the separator visibility are updated.
 */
package app.landing.cards

import android.os.Bundle
import android.text.SpannedString
import android.view.View
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.appid.MainAppIdInteractor
import app.livedata.toNonNullLiveData
import app.navigation5.NavigationController
import app.navigation6.BookingRoute
import app.navigation6.BoundRoute
import app.ui.extension.show
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import evvilin.FlightCardState
import javax.inject.Inject
import lorvato.RouteIcons

/**
 * Renders the FlightCardState.BookingState found at position expandedHeight in the view model's
 * card list. Any other state type at that position is ignored, so the card stays unbound.
 */
open class BookingCardFragment : BaseCardFragment() {
    @Inject lateinit var navigator: NavigationController
    @Inject lateinit var trackingManager: AnalyticsTracker
    @Inject lateinit var getMainAppIdInteractor: MainAppIdInteractor

    /**
     * fromMyTrips is fixed to false here, and previousAppId is read from MainAppIdInteractor at
     * click time rather than at bind time.
     */
    private fun onBookingClicked(bookingCriteria: BookingCriteria, view: View) {
        navigator.navigateTo(
            BookingRoute.SearchCriteriaRoute(
                bookingCriteria = bookingCriteria,
                fromMyTrips = false,
                previousAppId = getMainAppIdInteractor.getCurrentAppId()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The index is read once, so every emission of the card list is looked up at this
        // position.
        val idx = expandedHeight

        // A non-BookingState entry or a missing index leaves the card as it was bound before.
        viewModel.cardStates().toNonNullLiveData().observe(viewLifecycleOwner) { cards ->
            (cards.getOrNull(idx) as? FlightCardState.BookingState)?.let(::bindCard)
        }

        // These do not depend on card data, so they are set even if no BookingState ever arrives.
        setTitle(stringres.R.string.my_trips_trip_assistant_teaser_booking_title)
        setIcon(RouteIcons.booking)
    }

    private fun bindCard(cardData: FlightCardState.BookingState) {
        // WithBookAgainAndBaggage shows both buttons, WithBookAgain only the secondary,
        // WithBaggage only the primary, and Default none. Nothing here hides a button, so one
        // shown by an earlier binding stays visible after a switch to a variant without it.
        when (cardData) {
            is FlightCardState.BookingState.WithBookAgainAndBaggage -> {
                // mainInformation is wrapped in a SpannedString because the subtitle setter takes
                // styled text; no spans are added.
                setSubtitle(SpannedString(cardData.mainInformation))
                showFlightButton(cardData.boundAndFlightIds)
                showBookingButton(cardData.bookingCriteria)
            }
            is FlightCardState.BookingState.WithBookAgain -> {
                setSubtitle(SpannedString(cardData.mainInformation))
                showBookingButton(cardData.bookingCriteria)
            }
            is FlightCardState.BookingState.WithBaggage -> {
                setSubtitle(SpannedString(cardData.mainInformation))
                showFlightButton(cardData.boundAndFlightIds)
            }
            is FlightCardState.BookingState.Default -> setSubtitle(SpannedString(cardData.mainInformation))
        }

        // Runs after every branch, Default included.
        setPrimaryCta(cardData.state)
        updateSeparatorVisibility()
    }

    /**
     * isEnabled is set explicitly each time, so the button is enabled whenever this variant binds.
     */
    private fun showFlightButton(boundAndFlightIds: Pair<String, String>) {
        primaryActionButton.apply {
            show()
            isEnabled = true
            text = getString(stringres.R.string.boarding_card_title_single_bound)
            setOnClickListener { onBoundFlightClicked(boundAndFlightIds, it) }
        }
    }

    private fun showBookingButton(bookingCriteria: BookingCriteria) {
        secondaryActionButton.apply {
            show()
            isEnabled = true
            text = getString(stringres.R.string.my_trips_trip_assistant_teaser_booking_button)
            setOnClickListener { onBookingClicked(bookingCriteria, it) }
        }
    }

    /**
     * The tracking event is sent before navigating, using whatever alviTraData holds at
     * click time.
     */
    private fun onBoundFlightClicked(boundAndFlightIds: Pair<String, String>, view: View) {
        trackingManager.trackEventWithBound(
            AnalyticsEvent.ClickBelveLioOnWelcomeCardOnLorvaTo,
            viewModel.alviTraData().value
        )
        navigateToFlight(boundAndFlightIds)
    }

    private fun navigateToFlight(boundAndFlightIds: Pair<String, String>) {
        // first is the bound id and second the flight id; for example, Pair("B1", "F1") becomes
        // BoundDetails("B1", "F1").
        val boundId = boundAndFlightIds.first
        val flightId = boundAndFlightIds.second

        globalNavigator.navigateTo(BoundRoute.BoundDetails(boundId, flightId))
    }
}
