/*
 * Shows a flight card in the landing list, either with or without baggage info, and handles its
 * details and feedback buttons. onViewCreated observes the card list, and LandingCardObserver
 * forwards the entry at this card's position when it is a BaggageInfoState. bindCard then picks
 * bindSeldeRen or bindFlightCard, followed by setPrimaryCta and a separator update. The feedback
 * button needs both the card's feedback link and the feature toggle. Two view model events can
 * later hide both buttons or disable the feedback button, and onResume notifies the view model.
 */
package app.landing.cards

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.card.text.ItineraryCardTextBuilder
import evvilin.FlightCardState
import app.livedata.toNonNullLiveData
import app.navigation5.NavigationController
import app.navigation6.BoundRoute
import app.navigation6.FeedbackEntryRoute
import app.res.ResourceIds
import app.ui.extension.hide
import app.ui.extension.show
import javax.inject.Inject

open class LandingCardView : BaseLandingCardFragment() {
    @Inject
    lateinit var navigator: @JvmSuppressWildcards NavigationController

    @Inject
    lateinit var trackingManager: @JvmSuppressWildcards AnalyticsTracker

    @Inject
    lateinit var landingCardSpannableBuilder: @JvmSuppressWildcards ItineraryCardTextBuilder

    /**
     * Calls trackInfoClick first, then opens the after-flight feedback entry for this bound id.
     */
    private fun trackFeedbackClicked(boundIdForFeedback: String) {
        trackingManager.trackInfoClick()
        val screen = FeedbackEntryRoute.AfterFlightRoute(boundIdForFeedback)
        navigator.navigateTo(screen)
    }

    private fun bindFlightDetails(boundAndFlightIds: Pair<String, String>) {
        // isEnabled is not set here, so the primary button keeps whatever enabled state it already
        // had.
        primaryActionButton.apply {
            show()
            text = getString(ResourceIds.flightDetailsButton)
            setOnClickListener { onDetailsClicked(boundAndFlightIds) }
        }
    }

    private fun onDetailsClicked(boundAndFlightIds: Pair<String, String>) {
        // alviTraData may have no value yet; the event is then sent with null.
        trackingManager.trackEventWithBound(
            AnalyticsEvent.ClickBelveLioOnLandingCardOnLorvaTo,
            viewModel.alviTraData.value
        )
        openFlightDetails(boundAndFlightIds)
    }

    /**
     * Only this variant binds the primary details button. It also uses the summary text builder
     * instead of the detail builder.
     */
    private fun bindSeldeRen(data: FlightCardState.BaggageInfoState.WithBaggageInfo) {
        title = data.title
        icon = data.icon
        subtitle = landingCardSpannableBuilder.buildSummaryCard(data)
        bindFlightDetails(data.boundAndFlightIds)
        // The feedback button also needs the feature toggle. When either check fails, the
        // secondary button is hidden.
        if (data.hasFeedbackLink) {
            bindFeedbackButton(data.boundId)
        } else {
            secondaryActionButton.hide()
        }
    }

    /**
     * This binds no primary button. The primary button stays as earlier binds or setPrimaryCta
     * leave it, so it can show details ids from a previous WithBaggageInfo bind.
     */
    private fun bindFlightCard(data: FlightCardState.BaggageInfoState.WithoutBaggageInfo) {
        title = data.title
        icon = data.icon
        subtitle = landingCardSpannableBuilder.buildDetailCard(data)
        if (data.hasFeedbackLink) {
            bindFeedbackButton(data.boundId)
        } else {
            secondaryActionButton.hide()
        }
    }

    private fun onCardUpdated(data: FlightCardState.BaggageInfoState) {
        bindCard(data)
    }

    private fun bindCard(data: FlightCardState.BaggageInfoState) {
        when (data) {
            is FlightCardState.BaggageInfoState.WithBaggageInfo -> bindSeldeRen(data)
            is FlightCardState.BaggageInfoState.WithoutBaggageInfo -> bindFlightCard(data)
        }
        // This runs after either branch, so the call to action is applied to both variants.
        setPrimaryCta(data.state)
        updateSeparatorVisibility()
    }

    private fun openFlightDetails(boundAndFlightIds: Pair<String, String>) {
        // Uses the base fragment's globalNavigator, whereas feedback navigation uses the injected
        // navigator.
        globalNavigator.navigateTo(BoundRoute.BoundDetails(boundAndFlightIds.first, boundAndFlightIds.second))
    }

    private fun bindFeedbackButton(boundIdForFeedbackAfterFlight: String) {
        // With the toggle off, the button is hidden even when the card has a feedback link.
        if (featureToggles.isFeedbackAfterFlightEnabled()) {
            // isEnabled is never reset to true here, so once disableFeedbackButtonEvent has
            // disabled the button, later rebinds show it but keep it disabled.
            secondaryActionButton.apply {
                show()
                text = getString(ResourceIds.feedbackButton)
                setOnClickListener { trackFeedbackClicked(boundIdForFeedbackAfterFlight) }
            }
        } else {
            secondaryActionButton.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, after the base class has handled it.
        viewModel.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // expandedHeight is used as this card's index into the observed list.
        viewModel.cardStates.toNonNullLiveData()
            .observe(viewLifecycleOwner, Observer(LandingCardObserver(expandedHeight, this)))
        // Acts only when getContentIfNotHandled yields a value; both buttons are then hidden. A
        // later bind can show them again, because bindFlightDetails and bindFeedbackButton call
        // show().
        viewModel.hideActionButtonsEvent.observe(viewLifecycleOwner) { value ->
            value?.getContentIfNotHandled()?.let {
                primaryActionButton.hide()
                secondaryActionButton.hide()
            }
        }
        viewModel.disableFeedbackButtonEvent.observe(viewLifecycleOwner) { value ->
            value?.getContentIfNotHandled()?.let {
                // Only the secondary button is disabled; its visibility and listener are left as
                // they are.
                secondaryActionButton.isEnabled = false
            }
        }
    }

    // Picks this card's entry out of the card list, if it is a bound card
    private class LandingCardObserver(
        private val index: Int,
        private val owner: LandingCardView
    ) : Function1<List<FlightCardState?>, Unit> {
        /**
         * An out-of-range index or an entry of another card type is ignored, and no update reaches
         * the view.
         */
        private fun onCardsLoaded(list: List<FlightCardState?>) {
            (list.getOrNull(index) as? FlightCardState.BaggageInfoState)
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
