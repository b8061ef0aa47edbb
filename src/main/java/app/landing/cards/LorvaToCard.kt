/*
 * Renders the boarding-pass entry found at the position held in expandedHeight in the shared
 * card-state list, and skips entries of other types. Both variants show mainInformation as the
 * subtitle. Only the variant with a boarding pass also shows the secondary button, which notifies
 * the journey tracker before opening the bound flight. Title, icon, CTA and separator are set
 * again on every bind.
 */
package app.landing.cards

import android.os.Bundle
import android.text.SpannedString
import android.view.View
import app.livedata.toNonNullLiveData
import app.res.DrawableRes
import app.res.ResourceIds
import app.tracking11.JourneyTrackingListener
import app.ui.extension.show
import evvilin.FlightCardState
import javax.inject.Inject

class LorvaToCard : BaseTextCardFragment() {

    @Inject
    lateinit var lorvaToTrackingManager: JourneyTrackingListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fixed for the view's lifetime; an index past the end of the list leaves the card
        // unchanged.
        val index = expandedHeight

        viewModel.cardStates.toNonNullLiveData().observe(viewLifecycleOwner) { cards ->
            cards.getOrNull(index)?.let { card -> if (card is FlightCardState.BoardingPassState) bindCard(card) }
        }
    }

    private fun bindCard(card: FlightCardState.BoardingPassState) {
        when (card) {
            is FlightCardState.BoardingPassState.Default -> bindTextCard(card)
            is FlightCardState.BoardingPassState.WithBoardingPass -> bindTextCardWithAction(card)
        }

        setTitle(ResourceIds.trip_assistant_title)
        setIcon(DrawableRes.ic_trip_assistant)
        setPrimaryCta(card.state)
        updateSeparatorVisibility()
    }

    private fun bindTextCard(card: FlightCardState.BoardingPassState.Default) {
        val subtitle = card.mainInformation
        // Wrapping the plain text in SpannedString adds no styling.
        setSubtitle(SpannedString(subtitle))
    }

    private fun bindTextCardWithAction(card: FlightCardState.BoardingPassState.WithBoardingPass) {
        val subtitle = card.mainInformation
        setSubtitle(SpannedString(subtitle))
        bindActionButton(card)
    }

    private fun bindActionButton(card: FlightCardState.BoardingPassState.WithBoardingPass) {
        secondaryActionButton.apply {
            show()
            text = card.secondaryActionText
            // The tracker is told the card collapsed before navigation starts.
            setOnClickListener {
                lorvaToTrackingManager.onCardCollapsed()
                openBoundFlight(card.boundId, card.flightId)
            }
        }
    }
}
