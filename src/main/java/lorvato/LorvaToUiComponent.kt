package lorvato

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.boardingpass.presentation.BoardingPassViewModel
import app.lorvato.offerbox.LorvaToOfferBox
import app.res.R
import app.travel.extras.TravelExtrasUiModel
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import app.ui.lifecycle.UiComponent
import com.ixlelia.lhgroupapp.lorvato.databinding.FragmentLorvatoBinding
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import evvilin.CardPagerAdapter
import evvilin.CardsHost
import evvilin.CardsPresenter
import fastlane.view.fastLaneButton
import ui.compose.button.SecondaryButton

/**
 * The flight page's UI: the bound's cards in the pager (through [CardsPresenter]) and the page's
 * pull to refresh and the bound's travel extras. [cardPagerAdapter] is set by the page before it binds.
 */
class LorvaToUiComponent(
    private val cardsPresenter: CardsPresenter,
) : UiComponent<LorvaToHost>() {

    lateinit var cardPagerAdapter: CardPagerAdapter

    override fun onAttached() {
        cardsPresenter.cardAdapter = cardPagerAdapter
        cardsPresenter.attachHost(CardsHostOf(host))
        cardsPresenter.observeVisibleCards()
        host.lorvaToViewModel.boundUiState.observe(host.lifecycleOwner()) { state ->
            host.binding.composeTravelExtras.setContent { TravelExtras(state.travelExtrasUiModel) }
        }
        host.getRefreshLayout().setOnRefreshListener {
            host.refresh()
            host.getRefreshLayout().isRefreshing = false
        }
    }

    /** The page's view is gone: the pager's listeners are removed. */
    fun resumeCards() {
        cardsPresenter.detachListeners()
    }

    /** The page is shown again: its phases depend on the time, so the cards are computed anew. */
    fun onStopScreen() {
        host.lorvaToViewModel.onTimerFinished()
    }

    /** The user left the alarms settings dialog without going to the settings: nothing to open. */
    fun onDetailsRequested() = Unit

    override fun onDetach() {
        cardsPresenter.onDetach()
    }

    /**
     * The visible offer boxes of the travel extras, each opening its page (the flight index is the current phase's),
     * the fast lane's button while the bound is eligible for it, and the button to the current flight's details (its
     * legs and passengers: the page's route to them, [LorvaToHost.openFlightStatus]).
     */
    @Composable
    private fun TravelExtras(extras: TravelExtrasUiModel) = Column {
        val bound = host.lorvaToViewModel.boundLiveData.value
        val flightIndex = host.lorvaToViewModel.phaseLiveData.value?.flightIndex ?: 0
        listOf(
            extras.airportrUiModel to { host.openBoundDetails(host.boundId) },
            extras.dorviVoOfferBoxUiModel to { host.openBoundSecurity(host.boundId, flightIndex) },
            extras.calteVioUrlOfferBoxUiModel to { host.openUrl(extras.calteVioUrlOfferBoxUiModel.targetUrl) },
            extras.cateringPreorderUiModel to { host.openWebUrl(extras.cateringPreorderUiModel.targetUrl) },
            extras.seldeZaUiModel to {
                host.openSeldeZa(SeldeZaEntryData(bound?.segments?.firstOrNull()?.lastName.orEmpty(),
                    bound?.tripPnr.orEmpty(), extras.seldeZaUiModel.targetUrl))
            },
        ).filter { it.first.visible }.forEach { (box, onClick) -> LorvaToOfferBox(box, onOfferBoxClick = onClick) }
        if (extras.fastLaneUiModel.isVisible) fastLaneButton(enabled = true, onClick = { host.openFastLane(extras.fastLaneUiModel.url) })
        SecondaryButton(stringResource(R.string.lorvato_flight_details), onClick = {
            host.openFlightStatus(host.boundId, bound?.flightBookings?.getOrNull(flightIndex)?.flight?.flightId ?: host.flightId)
        })
    }

    private class CardsHostOf(private val host: LorvaToHost) : CardsHost, app.ui.base.BaseView by host {
        override val flightId: String get() = host.flightId
        override val boardingPassViewModel: BoardingPassViewModel get() = host.navigationViewModel
        override val lorvaToViewModel: LorvaToViewModel get() = host.lorvaToViewModel
        override val binding: FragmentLorvatoBinding get() = host.binding
        override val boundId: String get() = host.boundId
        override val wayOfEntry: FragmentWayOfEntry get() = host.wayOfEntry
    }
}
