/*
 * Shows a booking-history card in the landing card list and wires its two action buttons.
 * onViewCreated observes the view model's card list, and BookingCardObserver forwards the entry at
 * this card's position when it is a BookingHistoryState. bindCard then sets the subtitle and,
 * depending on the variant, binds a secondary book-again button that starts a booking search and a
 * primary flight-details button that tracks a click and opens the bound details. After every
 * variant it hands the state to setPrimaryCta and updates the separator.
 */
package app.landing.cards

import android.os.Bundle
import android.text.SpannedString
import android.view.View
import androidx.lifecycle.Observer
import app.MainAppIdInteractor
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import evvilin.FlightCardState
import app.livedata.toNonNullLiveData
import app.navigation5.NavigationController
import app.navigation6.BookingRoute
import app.navigation6.BoundRoute
import app.res.ResourceIds
import lorvato.RouteIcons
import app.ui.extension.hide
import app.ui.extension.show
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import javax.inject.Inject

open class BookingCardView : BaseBookingCardFragment() {
    @Inject
    lateinit var getMainAppIdInteractor: @JvmSuppressWildcards MainAppIdInteractor

    @Inject
    lateinit var trackingManager: @JvmSuppressWildcards AnalyticsTracker

    @Inject
    lateinit var navigator: @JvmSuppressWildcards NavigationController

    /**
     * Sends the past-card event with the current alviTraData value, which is null if nothing has
     * been set yet, then opens the bound details for the same pair.
     */
    private fun trackBookingClicked(boundAndFlightIds: Pair<String, String>) {
        trackingManager.trackEventWithBound(
            AnalyticsEvent.ClickBelveLioOnPastCardOnLorvaTo,
            viewModel.alviTraData.value
        )
        openFlightDetails(boundAndFlightIds)
    }

    /**
     * Replaces any earlier listener, so a tap always searches with the criteria from the most
     * recent bind.
     */
    private fun bindBookingCriteria(bookingCriteria: BookingCriteria) {
        secondaryActionButton.apply {
            show()
            isEnabled = true
            text = getString(ResourceIds.bookingSearchButton)
            setOnClickListener { searchBooking(bookingCriteria) }
        }
    }

    /**
     * The id from getMainAppIdInteractor is read when the button is tapped, not when the card is
     * bound.
     */
    private fun searchBooking(criteria: BookingCriteria) {
        navigator.navigateTo(
            BookingRoute.SearchCriteriaRoute(criteria, false, getMainAppIdInteractor.execute())
        )
    }

    private fun onCardUpdated(cardData: FlightCardState.BookingHistoryState) {
        bindCard(cardData)
    }

    /**
     * The Default branch touches no button here. Those buttons keep whatever state earlier binds
     * or setPrimaryCta left on them.
     */
    private fun bindCard(cardData: FlightCardState.BookingHistoryState) {
        when (cardData) {
            is FlightCardState.BookingHistoryState.Default -> {
                subtitle = SpannedString(cardData.mainInformation)
            }
            is FlightCardState.BookingHistoryState.WithBookAgain -> {
                subtitle = SpannedString(cardData.mainInformation)
                bindBookingCriteria(cardData.bookingCriteria)
                // WithBookAgain carries no flight ids, so the primary details button is hidden
                // rather than left showing stale ids.
                primaryActionButton.hide()
            }
            is FlightCardState.BookingHistoryState.WithBaggage -> {
                subtitle = SpannedString(cardData.mainInformation)
                bindFeedbackButton(cardData.boundAndFlightIds)
            }
            is FlightCardState.BookingHistoryState.WithBookAgainAndBaggage -> {
                subtitle = SpannedString(cardData.mainInformation)
                bindFeedbackButton(cardData.boundAndFlightIds)
                bindBookingCriteria(cardData.bookingCriteria)
            }
        }
        // This runs after the when, so it applies to all four variants.
        setPrimaryCta(cardData.state)
        updateSeparatorVisibility()
    }

    private fun openFlightDetails(boundAndFlightIds: Pair<String, String>) {
        // Uses the base fragment's globalNavigator, not the injected navigator used for booking
        // search.
        globalNavigator.navigateTo(
            BoundRoute.BoundDetails(boundAndFlightIds.first, boundAndFlightIds.second)
        )
    }

    private fun bindFeedbackButton(boundAndFlightIds: Pair<String, String>) {
        // Shows and enables the primary button with the flight-details label. The tap goes through
        // trackBookingClicked, so tracking happens before navigation.
        primaryActionButton.apply {
            show()
            isEnabled = true
            text = getString(ResourceIds.flightDetailsButton)
            setOnClickListener { trackBookingClicked(boundAndFlightIds) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // expandedHeight serves as this card's position in the card list. Observing on
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.cardStates.toNonNullLiveData()
            .observe(viewLifecycleOwner, Observer(BookingCardObserver(expandedHeight, this)))
        applyDefaultScale()
        setTitle(ResourceIds.bookingCardTitle)
        icon = RouteIcons.bookingCard
    }

    // Picks this card's entry out of the card list, if it is a booking card
    private class BookingCardObserver(
        private val index: Int,
        private val owner: BookingCardView
    ) : Function1<List<FlightCardState?>, Unit> {
        /**
         * getOrNull returns null when the index is out of range. For example, index 3 in a
         * two-entry list does nothing, as does an entry of another card type.
         */
        private fun onCardsLoaded(list: List<FlightCardState?>) {
            (list.getOrNull(index) as? FlightCardState.BookingHistoryState)
                ?.let { owner.onCardUpdated(it) }
        }

        /**
         * LiveData calls this through the Observer wrapper for each emitted list.
         */
        override fun invoke(p0: List<FlightCardState?>) {
            onCardsLoaded(p0)
        }
    }
}
