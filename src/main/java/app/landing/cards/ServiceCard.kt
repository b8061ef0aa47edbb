/*
 * Renders the walking-time entry found at the position held in expandedHeight in the shared
 * card-state list. Both walking variants set the title, its accessibility description, the
 * airport-map button and a subtitle from the injected timeline builder. Only the variant with a
 * walking time also sets the disclaimer, and it uses the full subtitle rather than the compact
 * one. The button's visibility is both reported to the view model and applied to the view.
 */
package app.landing.cards

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.TransferCardClick
import app.card.text.TimelineCardTextBuilder
import app.common.ResourceProvider
import app.livedata.toNonNullLiveData
import app.navigation6.AirportRoute
import app.res.DrawableRes
import app.res.ResourceIds
import app.tracking7.AlviTraData
import app.ui.extension.setVisibleOrInvisible
import evvilin.FlightCardState
import javax.inject.Inject

class ServiceCard : BaseServiceCardFragment() {

    @Inject
    lateinit var stringProvider: ResourceProvider

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    @Inject
    lateinit var spannableBuilder: TimelineCardTextBuilder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Entries of other types at this slot, or a list too short to have it, leave the card
        // unchanged.
        val index = expandedHeight
        viewModel.cardStates.toNonNullLiveData().observe(viewLifecycleOwner) { cards ->
            cards.getOrNull(index)?.let { card ->
                if (card is FlightCardState.WalkingState) bindCard(card)
            }
        }
    }

    private fun bindCard(card: FlightCardState.WalkingState) {
        setIcon(DrawableRes.ic_airport_map)
        when (card) {
            is FlightCardState.WalkingState.WithWalkingTime -> bindPrimaryCard(card)
            is FlightCardState.WalkingState.WithoutWalkingTime -> bindSecondaryCard(card)
        }

        setPrimaryCta(card.state)
    }

    private fun bindPrimaryCard(card: FlightCardState.WalkingState.WithWalkingTime) {
        setTitleText(card.title)
        setTitleContentDescription(card.talkBackTitle)
        setDisclaimer(stringProvider.getString(ResourceIds.airport_map_disclaimer))
        bindActionButton(card.showAirportMapCta, card.airportMapsDestination)
        setSubtitle(spannableBuilder.buildFullCard(card))
    }

    /**
     * The disclaimer is not set here, so one set by an earlier walking-time bind stays as it was.
     */
    private fun bindSecondaryCard(card: FlightCardState.WalkingState.WithoutWalkingTime) {
        setTitleText(card.title)
        setTitleContentDescription(card.talkBackTitle)
        bindActionButton(card.showAirportMapCta, card.airportMapsDestination)
        setSubtitle(spannableBuilder.buildCompactCard(card))
    }

    private fun bindActionButton(shouldBeVisible: Boolean, destination: AirportRoute) {
        // The view model learns the visibility first; the button still gets its text and click
        // action even when it is hidden.
        viewModel.setAirportMapCtaVisible(shouldBeVisible)
        primaryActionButton.apply {
            setVisibleOrInvisible(shouldBeVisible)
            text = stringProvider.getString(ResourceIds.airport_map_action)
            setOnClickListener {
                // Tracking data is read at click time, then navigation goes to the destination
                // captured at bind time.
                trackingManager.trackEventWithBound(TransferCardClick, viewModel.alviTraData.value as AlviTraData?)
                globalNavigator.navigateTo(destination)
            }
        }
    }
}
