/*
 * Renders the baggage entry of the shared card-state list, found at the position held in
 * expandedHeight, and ignores entries of other types. Each of the three baggage variants builds
 * its subtitle through the injected text builder and passes it to showActionButton, which may add
 * a dimensions action. The checked-in variant also wires the secondary button to log an event and
 * open bound details. A one-shot event hides both buttons.
 */
package app.landing.cards

import android.os.Bundle
import android.text.SpannedString
import android.view.View
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.card.text.PassengerCardTextBuilder
import app.livedata.toNonNullLiveData
import app.navigation5.NavigationController
import app.navigation6.BoundRoute
import app.res.DrawableRes
import app.res.ResourceIds
import app.tracking7.AlviTraData
import app.ui.extension.hide
import app.ui.extension.show
import evvilin.FlightCardState
import javax.inject.Inject

class IxbeRioCard : BaseCardFragment() {

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    @Inject
    lateinit var ixbeRioSpannableBuilder: PassengerCardTextBuilder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(ResourceIds.tag_baggage_drop)
        setIcon(DrawableRes.ic_baggage_drop)

        // Read once before observing, so every list update checks the same slot; if the list is
        // too short for it, e.g. index 3 with two cards, getOrNull leaves the card unchanged.
        val index = expandedHeight

        // Entries at that position that are not FlightCardState.BaggageState are ignored, and the card
        // keeps whatever it showed before.
        viewModel.cardStates.toNonNullLiveData().observe(viewLifecycleOwner) { cards ->
            cards.getOrNull(index)?.let { card ->
                if (card is FlightCardState.BaggageState) {
                    renderCard(card)
                }
            }
        }

        // Buttons hidden here come back on the next render that shows them.
        viewModel.hideActionButtonsEvent.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                primaryActionButton.hide()
                secondaryActionButton.hide()
            }
        }
    }

    private fun bindBaggageCard(card: FlightCardState.BaggageState.CheckedInBaggageInformation) {
        val cardText = ixbeRioSpannableBuilder.buildSeatCard(card)
        showActionButton(cardText)
        bindFlightLink(card.boundAndFlightIds)
    }

    private fun bindPendingCard(card: FlightCardState.BaggageState.IxbeRioOffInformation) {
        val cardText = ixbeRioSpannableBuilder.buildContactCard(card)
        showActionButton(cardText)
    }

    private fun bindEmptyCard(card: FlightCardState.BaggageState.NoDataAvailable) {
        val cardText = ixbeRioSpannableBuilder.buildNoteCard(card)
        showActionButton(cardText)
    }

    private fun renderCard(card: FlightCardState.BaggageState) {
        bindCard(card)
    }

    /**
     * Variant-specific content is bound first, then the CTA and separator are applied the same way
     * for every variant.
     */
    private fun bindCard(card: FlightCardState.BaggageState) {
        when (card) {
            is FlightCardState.BaggageState.CheckedInBaggageInformation -> bindBaggageCard(card)
            is FlightCardState.BaggageState.IxbeRioOffInformation -> bindPendingCard(card)
            is FlightCardState.BaggageState.NoDataAvailable -> bindEmptyCard(card)
        }

        setPrimaryCta(card.state)
        updateSeparatorVisibility()
    }

    /**
     * When the toggle is off the primary button is not touched, so it keeps whatever visibility it
     * had before.
     */
    private fun showActionButton(spannableString: SpannedString) {
        setSubtitle(spannableString)
        if (featureToggles.isBaggageDimensionsEnabled()) {
            primaryActionButton.apply {
                show()
                isEnabled = true
                text = getString(ResourceIds.baggage_dimensions_action)
                setOnClickListener {
                    navigator.navigateTo(BoundRoute.BaggageDimensions)
                }
            }
        }
    }

    /**
     * Nothing in this class but the hide event hides this button again.
     */
    private fun bindFlightLink(boundAndFlightIds: Pair<String, String>) {
        secondaryActionButton.apply {
            show()
            text = getString(ResourceIds.baggage_details_action)
            setOnClickListener {
                // The tracking data is read from the view model at click time, not at bind time.
                trackingManager.trackEventWithBound(
                    AnalyticsEvent.ClickBelveLioOnIxbeRioCardOnLorvaTo,
                    viewModel.alviTraData.value as AlviTraData?
                )
                openFlight(boundAndFlightIds)
            }
        }
    }

    /**
     * The pair goes to BoundDetails in order, first then second, through the base class's
     * globalNavigator.
     */
    private fun openFlight(boundAndFlightIds: Pair<String, String>) {
        globalNavigator.navigateTo(
            BoundRoute.BoundDetails(
                boundAndFlightIds.first,
                boundAndFlightIds.second
            )
        )
    }
}
