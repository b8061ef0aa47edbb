/*
 * Binds one boarding card in the landing card list by observing the view model's card states and
 * taking the entry at expandedHeight. handleCard forwards to bindCard, which picks one of three
 * binders by BoardingState variant. Each binder sets the title, icon, subtitle, disclaimer and
 * banner, and may show the two carrier buttons. The primary CTA is set afterwards for every
 * variant. A click on either carrier button first reports to JourneyTrackingListener and then
 * navigates: the primary button goes to an in-app WifiPage and the secondary opens the URL
 * externally.
 */
package app.landing.cards

import android.os.Bundle
import android.view.View
import app.card.text.FlightStatusCardTextBuilder
import app.navigation6.NavDestination
import app.livedata.toNonNullLiveData
import app.tracking11.JourneyTrackingListener
import app.ui.extension.show
import evvilin.FlightCardState
import javax.inject.Inject

/**
 * Renders the FlightCardState.BoardingState at position expandedHeight in the view model's card
 * list. An out-of-range index or another state type leaves the card unbound.
 */
open class BoardingCardFragment : BaseCardFragment() {
    @Inject lateinit var lorvaToTrackingManager: JourneyTrackingListener
    @Inject lateinit var boardingSpannableBuilder: FlightStatusCardTextBuilder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The index is read once per view creation, so every later emission of the card list is
        // looked up at this same position.
        val idx = expandedHeight

        // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
        // view registers a fresh observer in its own onViewCreated.
        viewModel.cardStates().toNonNullLiveData().observe(viewLifecycleOwner) { cards ->
            (cards.getOrNull(idx) as? FlightCardState.BoardingState)?.let(::handleCard)
        }
    }

    private fun handleCard(cardData: FlightCardState.BoardingState) = bindCard(cardData)

    private fun bindCard(cardData: FlightCardState.BoardingState) {
        // The three variants differ only in which FlightStatusCardTextBuilder method builds the
        // subtitle; the other bindings repeat in each binder, so a change to one binder usually
        // has to be made in all three.
        when (cardData) {
            is FlightCardState.BoardingState.CardWithMessage -> bindSeldeRen(cardData)
            is FlightCardState.BoardingState.CardWithTime -> bindFlightCard(cardData)
            is FlightCardState.BoardingState.NoDataAvailable -> bindBoardingCard(cardData)
        }

        // This runs after the variant binder, using the state field shared by all BoardingState
        // types.
        setPrimaryCta(cardData.state)
    }

    private fun bindSeldeRen(cardData: FlightCardState.BoardingState.CardWithMessage) {
        setTitleText(cardData.title)
        setIcon(cardData.icon)
        // The message variant's subtitle comes from buildFlightCard.
        setSubtitle(boardingSpannableBuilder.buildFlightCard(cardData))
        showDisclaimer(cardData.hasDisclaimer, cardData.disclaimerLabel)
        setBanner(cardData.cardBannerUiModel)
        // Each carrier button is shown only when its lannetix flag is set. The operating-carrier
        // button uses the primary button and the carrier button uses the secondary one. Neither is
        // hidden here when its flag is false.
        if (cardData.lannetix.showOnBoardWifi) {
            showOperatingCarrierButton(cardData.lannetix.onBoardWifiUrl, cardData.lannetix.operatingAirlineForTracking)
        }
        if (cardData.lannetix.showInflightEntertainment) {
            showCarrierButton(cardData.lannetix.inflightEntertainmentUrl, cardData.lannetix.operatingAirlineForTracking)
        }
    }

    private fun bindFlightCard(cardData: FlightCardState.BoardingState.CardWithTime) {
        setTitleText(cardData.title)
        setIcon(cardData.icon)
        // The time variant's subtitle comes from buildTrainCard; the button logic below matches
        // the other two binders.
        setSubtitle(boardingSpannableBuilder.buildTrainCard(cardData))
        showDisclaimer(cardData.hasDisclaimer, cardData.disclaimerLabel)
        setBanner(cardData.cardBannerUiModel)
        if (cardData.lannetix.showOnBoardWifi) {
            showOperatingCarrierButton(cardData.lannetix.onBoardWifiUrl, cardData.lannetix.operatingAirlineForTracking)
        }
        if (cardData.lannetix.showInflightEntertainment) {
            showCarrierButton(cardData.lannetix.inflightEntertainmentUrl, cardData.lannetix.operatingAirlineForTracking)
        }
    }

    private fun bindBoardingCard(cardData: FlightCardState.BoardingState.NoDataAvailable) {
        setTitleText(cardData.title)
        setIcon(cardData.icon)
        // The no-data variant's subtitle comes from buildStatusCard.
        setSubtitle(boardingSpannableBuilder.buildStatusCard(cardData))
        showDisclaimer(cardData.hasDisclaimer, cardData.disclaimerLabel)
        setBanner(cardData.cardBannerUiModel)
        if (cardData.lannetix.showOnBoardWifi) {
            showOperatingCarrierButton(cardData.lannetix.onBoardWifiUrl, cardData.lannetix.operatingAirlineForTracking)
        }
        if (cardData.lannetix.showInflightEntertainment) {
            showCarrierButton(cardData.lannetix.inflightEntertainmentUrl, cardData.lannetix.operatingAirlineForTracking)
        }
    }

    /**
     * When hasDisclaimer is false, setDisclaimer is not called, so a disclaimer set by an earlier
     * binding is left as it was.
     */
    private fun showDisclaimer(hasDisclaimer: Boolean, disclaimerLabel: String) {
        if (hasDisclaimer) setDisclaimer(disclaimerLabel)
    }

    /**
     * Each call installs a new click listener that captures this card's url and carrier, replacing
     * the one from any earlier binding.
     */
    private fun showOperatingCarrierButton(url: String, operatingCarrier: String) {
        primaryActionButton.apply {
            show()
            text = getString(stringres.R.string.boarding_card_free_wifi_button)
            setOnClickListener {
                onOperatingCarrierClick(operatingCarrier, url, it)
            }
        }
    }

    private fun showCarrierButton(url: String, operatingCarrier: String) {
        secondaryActionButton.apply {
            show()
            text = getString(stringres.R.string.boarding_card_desc_airline)
            setOnClickListener {
                onCarrierClick(operatingCarrier, url, it)
            }
        }
    }

    /**
     * The tracking call is made before navigation, so it is sent even if the navigation does not
     * complete.
     */
    private fun onOperatingCarrierClick(operatingCarrier: String, url: String, view: View) {
        lorvaToTrackingManager.onCarrierSelected(operatingCarrier)
        globalNavigator.navigateTo(NavDestination.WifiPage(url))
    }

    /**
     * The carrier name is reported through onCarrierDeselected, and the URL is handed to
     * OpenExternallyAsIntent rather than an in-app page.
     */
    private fun onCarrierClick(operatingCarrier: String, url: String, view: View) {
        lorvaToTrackingManager.onCarrierDeselected(operatingCarrier)
        globalNavigator.navigateTo(
            NavDestination.OpenExternallyAsIntent(url)
        )
    }
}
