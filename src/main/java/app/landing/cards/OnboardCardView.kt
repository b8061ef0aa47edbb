/*
 * Shows the onboard card and binds its primary button to a resource that is either a URL or a file
 * loaded through the view model. onViewCreated observes the card list, and OnboardCardObserver
 * forwards the entry at this card's position when it is an OnboardState. bindCard sets the
 * subtitle, title and icon, binds the action, clears the secondary button and applies
 * setPrimaryCta. A URL resource gets a button at once that tracks and opens the link inside the
 * app or externally. Any other resource is turned into a key and loaded, and the button is shown
 * once a file arrives or cleared when it has none.
 */
package app.landing.cards

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.airline.model.ResourceAvailability
import app.analytics.AnalyticsListener
import app.analytics.AnalyticsTracker
import app.card.text.TransportDetailsTextBuilder
import app.defaults.OptionalFile
import evvilin.FlightCardState
import app.lorvonia.LannetixPermissionPreferenceWriter
import app.lorvonia.IsUserConnectedToLannetixSsidInteractor
import app.livedata.toNonNullLiveData
import app.navigation5.NavigationController
import app.navigation6.JournalDestination
import app.navigation6.WebRoute
import app.onboard.OnboardResourceTranslator
import permission.PermissionChecker
import app.tracking11.JourneyTrackingListener
import app.tracking7.AlviTraData
import app.ui.extension.setInvisibleOrGone
import app.ui.extension.show
import java.io.File
import javax.inject.Inject

class OnboardCardView : BaseOnboardCardFragment() {
    @Inject
    lateinit var navigator: @JvmSuppressWildcards NavigationController

    @Inject
    lateinit var trackingManager: @JvmSuppressWildcards JourneyTrackingListener

    @Inject
    lateinit var analyticsTracker: @JvmSuppressWildcards AnalyticsTracker

    @Inject
    lateinit var menuProvider: @JvmSuppressWildcards AnalyticsListener

    @Inject
    lateinit var onboardResourceTranslator: @JvmSuppressWildcards OnboardResourceTranslator

    @Inject
    lateinit var flightRepository: @JvmSuppressWildcards PermissionChecker

    @Inject
    lateinit var sessionStore: @JvmSuppressWildcards LannetixPermissionPreferenceWriter

    @Inject
    lateinit var sessionProvider: @JvmSuppressWildcards IsUserConnectedToLannetixSsidInteractor

    @Inject
    lateinit var inflightSpannableBuilder: @JvmSuppressWildcards TransportDetailsTextBuilder

    /**
     * Reads the current value on each access, so the value at tap time is used, and it is null
     * until the view model sets one.
     */
    private val searchParams: AlviTraData?
        get() = viewModel.alviTraData.value

    private fun bindCardData(cardData: FlightCardState.OnboardState) {
        // OnboardState.Default is the only branch, so any other subtype is ignored here.
        when (cardData) {
            is FlightCardState.OnboardState.Default -> bindCard(cardData)
        }
    }

    /**
     * Disables the button and drops its listener. The visibility argument is true when the button
     * still carries text.
     */
    private fun clearButton() {
        primaryActionButton.apply {
            setInvisibleOrGone(!text.isBlank())
            isEnabled = false
            setOnClickListener(null)
        }
    }

    /**
     * Same handling as clearButton, applied to the secondary button.
     */
    private fun clearSecondaryButton() {
        secondaryActionButton.apply {
            setInvisibleOrGone(!text.isBlank())
            isEnabled = false
            setOnClickListener(null)
        }
    }

    /**
     * In the file path, bindCardActions finishes asynchronously, so the primary button can change
     * after setPrimaryCta and clearSecondaryButton have already run.
     */
    private fun bindCard(cardData: FlightCardState.OnboardState.Default) {
        subtitle = inflightSpannableBuilder.buildDetails(cardData)
        title = cardData.title
        icon = cardData.icon
        bindCardActions(cardData)
        clearSecondaryButton()
        setPrimaryCta(cardData.state)
    }

    /**
     * URL resources bind immediately. Others are mapped to a key by onboardResourceTranslator and
     * loaded, and the result is observed on cardLifecycleOwner() rather than viewLifecycleOwner.
     */
    private fun bindCardAction(cardData: FlightCardState.OnboardState.Default) {
        val calteVio = cardData.calteVio
        if (calteVio is ResourceAvailability.UrlAvailable) {
            bindMenuButton(calteVio, cardData.calteVioButtonText)
        } else {
            viewModel.loadOnboardFile(onboardResourceTranslator.getResourceKey(calteVio))
                .observe(
                    cardLifecycleOwner()
                ) { calteVio: OptionalFile? ->
                    openCalteVio(
                        calteVio!!,
                        cardData.calteVioTitle,
                        cardData.calteVioButtonText
                    )
                }
        }
    }

    private fun openCalteVio(
        calteVio: OptionalFile,
        calteVioTitle: String,
        calteVioButtonText: String
    ) {
        // A loaded OptionalFile whose file is null clears the primary button instead of showing
        // it.
        val file = calteVio.file
        if (file != null) {
            showButton(calteVioButtonText) { calteVioClicked(file, calteVioTitle) }
        } else {
            clearButton()
        }
    }

    /**
     * Calls onCardExpanded on the journey listener before opening the screen with the file and
     * title.
     */
    private fun calteVioClicked(file: File, calteVioTitle: String) {
        trackingManager.onCardExpanded()
        val calteVioScreen = JournalDestination.CalteVioDelightsScreen(
            file, calteVioTitle
        )
        navigator.navigateTo(calteVioScreen)
    }

    private fun bindMenuButton(
        calteVio: ResourceAvailability.UrlAvailable,
        buttonText: String
    ) {
        // The listener captures this calteVio, so a tap uses the resource from the latest bind.
        showButton(buttonText) { continueToBooking(calteVio) }
    }

    private fun continueToBooking(calteVio: ResourceAvailability.UrlAvailable) {
        // Until tortaVik has a value, a tap neither tracks nor navigates.
        val cardPhase = viewModel.tortaVik.value
        if (cardPhase != null) {
            val flightPhase = cardPhase.flightPhase
            val searchParams = searchParams
            // Tracking runs before navigation with the card phase and the search params, which may
            // be null.
            trackingManager.onCalteVioClosed(calteVio, flightPhase, searchParams)
            // contains is a plain substring test, so the marker matches anywhere in the URL,
            // including the path or query.
            val url = calteVio.url
            // Solo-continue links stay inside the app, all others open externally
            if (url.contains(".solo_continue")) {
                navigator.navigateTo(WebRoute.WebViewSubPageFragment(url))
            } else {
                navigator.navigateTo(WebRoute.OpenExternallyUsingChromeCustomTabs(url))
            }
        }
    }

    private fun bindCardActions(cardData: FlightCardState.OnboardState) {
        when (cardData) {
            is FlightCardState.OnboardState.Default -> bindCardAction(cardData)
        }
    }

    private fun showButton(text: String, listener: () -> Unit) {
        // Shows and enables the button, replacing any listener set by an earlier bind.
        primaryActionButton.apply {
            show()
            isEnabled = true
            this.text = text
            setOnClickListener { listener.invoke() }
        }
        // Runs after the button is shown, so the separator is updated against its new visibility.
        updateSeparatorVisibility()
    }

    private fun onCardUpdated(cardData: FlightCardState.OnboardState) {
        bindCardData(cardData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // expandedHeight is used as this card's position in the observed card list.
        val index = expandedHeight
        viewModel.cardStates.toNonNullLiveData().observe(
            viewLifecycleOwner,
            Observer(OnboardCardObserver(index, this))
        )
    }

    // Picks this card's entry out of the card list, if it is an onboard card
    private class OnboardCardObserver(
        private val index: Int,
        private val owner: OnboardCardView
    ) : Function1<List<FlightCardState?>, Unit> {
        /**
         * An out-of-range index or a non-onboard entry at that position is ignored, and no rebind
         * happens.
         */
        private fun onCardsLoaded(list: List<FlightCardState?>) {
            (list.getOrNull(index) as? FlightCardState.OnboardState)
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
