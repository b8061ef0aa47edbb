/*
 * Binds the check-in card at expandedHeight with a fixed title and icon, while five CheckInCard
 * variants decide the subtitle, banner and buttons. Every bind, and every reset event from the
 * view model, first hides both action buttons and drops their listeners, so a variant shows only
 * what it sets itself. The Open variant does not show its button directly. It observes
 * anyPassengerAfterCheckIn on the card lifecycle owner and updates the primary button as that
 * value changes, but only while the entry at the index is still Open. Prompt shows a check-out
 * button. Each button click navigates with a WithBoundIdRoute and then sends a tracking call.
 */
package app.landing.cards

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.distinctUntilChanged
import app.analytics.AnalyticsTracker
import app.card.text.PlainTextBuilder
import app.livedata.toNonNullLiveData
import app.cardbanner.theme.Notice
import app.navigation6.WithBoundIdRoute
import app.ui.extension.hide
import app.ui.extension.setVisibleOrGone
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import evvilin.FlightCardState
import javax.inject.Inject
import lorvato.RouteIcons

/**
 * Renders the FlightCardState.CheckInCard at position expandedHeight in the view model's card list.
 * Title and icon are fixed for every check-in variant.
 */
open class CheckInCardFragment : BaseCardFragment() {
    @Inject lateinit var checkInSpannableBuilder: PlainTextBuilder
    @Inject lateinit var trackingManager: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(stringres.R.string.my_trips_trip_assistant_checkin_title)
        setIcon(RouteIcons.checkIn)

        // The index is read once, and onCheckInAvailable reads the same expandedHeight when
        // rechecking the current card.
        val idx = expandedHeight

        viewModel.cardStates().toNonNullLiveData().observe(viewLifecycleOwner) { cards ->
            (cards.getOrNull(idx) as? FlightCardState.CheckInCard)?.let(::bindCheckInCard)
        }

        // Any event with non-null peekContent clears both buttons; a null event or null content
        // does nothing.
        viewModel.resetButtonsEvent().observe(viewLifecycleOwner) {
            it?.peekContent()?.let { clearButtons() }
        }
    }

    private fun bindCheckInCard(cardData: FlightCardState.CheckInCard) {
        // Clearing first stops buttons from a previous variant from lingering; for example, a
        // switch from Prompt to Status leaves no check-out button behind.
        clearButtons()

        when (cardData) {
            is FlightCardState.CheckInCard.Open -> bindCheckInAvailableCard(cardData)
            is FlightCardState.CheckInCard.Status -> bindCheckInStatusCard(cardData)
            is FlightCardState.CheckInCard.Banner -> bindCheckInNoticeCard(cardData)
            is FlightCardState.CheckInCard.Prompt -> bindCheckOutCard(cardData)
            is FlightCardState.CheckInCard.Time -> bindCheckOutStatusCard(cardData)
        }

        // Both run after the variant binder, for every variant.
        setPrimaryCta(cardData.state)
        updateSeparatorVisibility()
    }

    private fun clearButtons() {
        clearClickListener(primaryActionButton)
        clearClickListener(secondaryActionButton)
    }

    /**
     * The listener is nulled as well as the button hidden, so a hidden button keeps no closure
     * over old card data.
     */
    private fun clearClickListener(button: TextView) {
        button.hide()
        button.setOnClickListener(null)
    }

    private fun bindCheckInAvailableCard(cardData: FlightCardState.CheckInCard.Open) {
        showStatusText(cardData.text)
        // The primary button is shown later, from the observer, once a value of
        // anyPassengerAfterCheckIn arrives.
        observeCheckInEnabled { onCheckInNavigate(cardData) }
        // A null banner model becomes Notice.None, so setBanner always receives a value; the other
        // variants do the same.
        setBanner(cardData.cardBannerUiModel ?: Notice.None)
    }

    private fun bindCheckInStatusCard(cardData: FlightCardState.CheckInCard.Status) {
        showStatusText(cardData.text)
        setBanner(cardData.cardBannerUiModel ?: Notice.None)
    }

    private fun bindCheckInNoticeCard(cardData: FlightCardState.CheckInCard.Banner) {
        showStatusText(cardData.text)
        setBanner(cardData.cardBannerUiModel ?: Notice.None)
    }

    private fun bindCheckOutCard(cardData: FlightCardState.CheckInCard.Prompt) {
        showStatusText(cardData.text)
        showCheckOutButton { onCheckOutNavigate(cardData) }
        setBanner(cardData.cardBannerUiModel ?: Notice.None)
    }

    private fun bindCheckOutStatusCard(cardData: FlightCardState.CheckInCard.Time) {
        showStatusText(cardData.text)
        hideSecondaryButton()
        setBanner(cardData.cardBannerUiModel ?: Notice.None)
    }
    /**
     * Check-in and check-out routes differ only in titleId, CHECK_IN here and CHECK_OUT below.
     */
    private fun onCheckInNavigate(cardData: FlightCardState.CheckInCard.Open) {
        globalNavigator.navigateTo(
            WithBoundIdRoute(
                boundId = cardData.boundId,
                flightId = cardData.flightId,
                titleId = TitleId.CHECK_IN
            )
        )
    }

    private fun onCheckOutNavigate(cardData: FlightCardState.CheckInCard.Prompt) {
        globalNavigator.navigateTo(
            WithBoundIdRoute(
                boundId = cardData.boundId,
                flightId = cardData.flightId,
                titleId = TitleId.CHECK_OUT
            )
        )
    }

    /**
     * distinctUntilChanged drops repeated values; for example, the sequence true, true, false
     * reaches onCheckInAvailable twice.
     */
    private fun observeCheckInEnabled(listener: () -> Unit) {
        viewModel.anyPassengerAfterCheckIn()
            .distinctUntilChanged()
            .observe(cardLifecycleOwner()) {
                onCheckInAvailable(listener, it)
            }
    }

    /**
     * The check reads the current card list instead of the captured cardData, so once the entry at
     * the index stops being Open, later values no longer touch the primary button.
     */
    private fun onCheckInAvailable(listener: () -> Unit, anyPassengerAfterCheckIn: Boolean) {
        // Only react while this card still shows an available check-in
        if (viewModel.cardStates().value?.getOrNull(expandedHeight) is FlightCardState.CheckInCard.Open) {
            showCheckInButton(anyPassengerAfterCheckIn, listener)
        }
    }

    private fun showStatusText(text: String) {
        val checkInSpannableText = checkInSpannableBuilder.buildText(text)
        setSubtitle(checkInSpannableText)
    }

    private fun hideSecondaryButton() = secondaryActionButton.hide()

    /**
     * Visibility and enablement both follow the flag: false leaves the button gone and disabled,
     * and true makes it visible and enabled. On click, the navigation listener runs before
     * tracking.
     */
    private fun showCheckInButton(anyPassengerAfterCheckIn: Boolean, listener: () -> Unit) {
        primaryActionButton.apply {
            setVisibleOrGone(anyPassengerAfterCheckIn)
            isEnabled = anyPassengerAfterCheckIn
            text = getString(stringres.R.string.my_trips_trip_assistant_checkin_status_begin_action)
            setOnClickListener {
                listener()
                trackingManager.trackBoundSwitch(viewModel.alviTraData().value)
            }
        }
    }

    /**
     * Unlike the check-in button, this one is always made visible and enabled. On click,
     * navigation runs first and trackBoundExpanded follows with the current alviTraData value.
     */
    private fun showCheckOutButton(listener: () -> Unit) {
        primaryActionButton.apply {
            visibility = View.VISIBLE
            isEnabled = true
            text = getString(stringres.R.string.my_trips_trip_assistant_checkout_status_action)
            setOnClickListener {
                listener()
                trackingManager.trackBoundExpanded(viewModel.alviTraData().value)
            }
        }
    }
}
