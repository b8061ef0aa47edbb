/*
 * Chooses and renders the all-flights screen content from an AllFlightsUiModel.
 * UpcomingFlightsList picks one layout by testing, in order, whether upcomingFlights and
 * pnrSkeletonFlights are empty and whether loading is under way. When upcoming flights exist,
 * UpcomingEvviLin draws a lazy list that maps allFlightsList positions onto skeleton cards and
 * then upcoming flight cards, and it reports scroll direction through onScroll. Otherwise skeleton
 * cards, a single placeholder card or ZenriTroReady are drawn straight into the caller's column.
 * User actions are forwarded to Callbacks members, and the only remembered state is the nested
 * scroll connection.
 */
package app.allflights

import advertising2.AdvertisingEntryOfferBox
import allflights.model.AllFlightsUiModel
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import app.booking.ui.UpcomingFlightCardContent
import app.callbacks.Callbacks
import app.res.TestTags
import app.trips.TripsInfo
import app.ui.compose.testTagResId
import app.ui.extension.copyToClipboard
import zenritro.ZenriTroReady
import pnr.skeleton.PnrSkeletonCardItem
import pnr.skeleton.PnrSkeletonCardUiModel
import travelid.ui.TravelIdActionTeaser
import ui.compose.button.PrimaryButton
import ui.compose.spacer.spacerGridMarginSide
import ui.compose.spacer.spacerLarge

@Composable
fun UpcomingFlightsList(
    uiModel: AllFlightsUiModel,
    state: LazyListState,
    actions: Callbacks,
    columnScope: ColumnScope,
    onScroll: (Boolean) -> Unit,
    onNoFlightsReadyCallback: () -> Unit,
) {
    // Branches are tested top to bottom and the first match wins. Example: 0 upcoming and 2
    // skeleton flights skips the first two branches and shows the skeleton-card column; 0 and 0
    // while loading shows the placeholder card; 0 and 0 after loading shows ZenriTroReady.
    when {
        hasPastFlights(uiModel) -> UpcomingEvviLin(uiModel, state, actions, columnScope, onScroll, uiModel.isShowLoginButton)
        hasUpcomingAndPastFlights(uiModel) -> UpcomingEvviLin(uiModel, state, actions, columnScope, onScroll, uiModel.isShowLoginButton)
        // Reached only with no upcoming flights and at least one skeleton flight. Cards go into
        // the outer column rather than a lazy list, so no scroll direction is reported, and
        // actions.onQueryChange receives skeleton card clicks.
        hasUpcomingFlights(uiModel) -> {
            spacerGridMarginSide(columnScope)
            if (uiModel.isShowLoginButton) {
                TravelIdActionTeaser(
                    onActionClicked = actions.onCancel
                )
                spacerLarge(columnScope)
            }
            spacerLarge(columnScope)
            PnrSkeletonCards(
                uiModel,
                columnScope = columnScope,
                onScroll = actions.onQueryChange
            )
            spacerGridMarginSide(columnScope)
        }

        // upcomingFlights is already empty here, so with no skeleton flights either, a loading
        // state shows one placeholder card.
        uiModel.isLoading && hasZenriTro(uiModel) -> SkeletonCard(uiModel, columnScope, actions)

        // The callbacks are wrapped in lambdas, so each Callbacks member is read when the click
        // happens, not at composition.
        hasNoPastFlights(uiModel) -> ZenriTroReady(
            addFlightButtonUiModel = uiModel.addFlightButtonUiModel,
            isLoggedIn = uiModel.isShowLoginButton,
            onAddButton = { actions.onRetry() },
            onBookFlight = { actions.onDismiss() },
            onLogin = { actions.onConfirm() },
            onNoFlightsReadyCallback = onNoFlightsReadyCallback,
            showAdvertisingOfferBox = uiModel.isShowAdvertisingOfferBox,
            onAdvertisingOfferBoxClick = { actions.onAdvertisingOfferClick() },
        )

        else -> SkeletonCard(uiModel, columnScope, actions)
    }
}

/**
 * Draws one placeholder card from PnrSkeletonCardUiModel.empty, followed by the add-flight button
 * only when addFlightButtonUiModel.show is true, with margin spacers between the pieces.
 */
@Composable
private fun SkeletonCard(
    uiModel: AllFlightsUiModel,
    columnScope: ColumnScope,
    actions: Callbacks
) {
    spacerGridMarginSide(columnScope)
    PnrSkeletonCardItem(
        uiModel = PnrSkeletonCardUiModel.empty,
        onPnrClick = actions.onQueryChange
    )
    when (uiModel.addFlightButtonUiModel.show) {
        true -> {
            spacerGridMarginSide(columnScope)
            AddFlightButton(uiModel, actions)
        }
        false -> {}
    }
    spacerGridMarginSide(columnScope)
}

/**
 * Lazy list used whenever upcomingFlights is non-empty. It has a header item with the optional
 * Travel ID teaser and TripsInfo, then one item per allFlightsList entry. Drag direction goes to
 * onScroll without consuming any scroll.
 */
@Composable
private fun UpcomingEvviLin(
    uiModel: AllFlightsUiModel,
    state: LazyListState,
    actions: Callbacks,
    columnScope: ColumnScope,
    onScroll: (Boolean) -> Unit,
    showTravelIdTeaser: Boolean,
) {

    // Read during composition because the clipboard lambda below runs later, outside composable
    // scope.
    val context = LocalContext.current
    // Reports the scroll direction before the list consumes the scroll.
    val nestedConnection = remember {
        // remember without keys keeps one connection across recompositions, so the nestedScroll
        // modifier keeps the same instance.
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Negative y means the content moves toward the list end, as when the finger drags
                // up. The 1 px dead zone ignores tiny deltas. Example: y = -0.5 reports nothing,
                // and y = -4 reports true.
                if (available.y < -1f) {
                    onScroll(true)
                }
                if (available.y > 1f) {
                    onScroll(false)
                }
                // Returning zero leaves the whole delta to the LazyColumn, so watching the
                // direction never takes scroll away from the list.
                return Offset.Zero
            }
        }
    }

    LazyColumn(
        modifier = Modifier.nestedScroll(nestedConnection),
        state = state,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Number of leading allFlightsList positions that render skeleton cards rather than
        // upcoming flights.
        val flightCount = uiModel.pnrSkeletonFlights.size
        item {
            spacerGridMarginSide(columnScope)

            if (showTravelIdTeaser) {
                TravelIdActionTeaser(
                    Modifier.animateItem(fadeInSpec = null),
                    actions.onCancel
                )
                spacerLarge(columnScope)
            }

            // fadeInSpec = null turns off the appear fade but keeps the placement and removal
            // animations.
            TripsInfo(Modifier.animateItem(fadeInSpec = null), uiModel.tripsUiModel)
            spacerLarge(columnScope)
        }

        // Each entry is its own key, so duplicate entries in allFlightsList make LazyColumn throw.
        // Only the index selects the card. Example with 2 skeleton and 3 upcoming flights: indices
        // 0 and 1 show skeleton cards, and indices 2 to 4 show upcomingFlights[0] to [2].
        itemsIndexed(uiModel.allFlightsList, key = { _, item -> item }) { index, _ ->
            if (index < flightCount) {
                PnrSkeletonCardItem(
                    modifier = Modifier.animateItem(),
                    uiModel = uiModel.pnrSkeletonFlights[index],
                    onPnrClick = actions.onQueryChange,
                )
                spacerGridMarginSide(columnScope)
            } else {
                // Upcoming flights follow the PNR skeleton cards in the list.
                val upcomingIndex = index - flightCount
                // Throws IndexOutOfBoundsException if allFlightsList has more entries than the two
                // source lists combined.
                val upcomingFlight = uiModel.upcomingFlights[upcomingIndex]
                // The card click and both action lambdas pass flightId. The copy lambda puts
                // tripPnr on the clipboard under the label Booking.
                UpcomingFlightCardContent(
                    upcomingFlight,
                    { actions.onFlightCardClick(upcomingFlight.flightId) },
                    { actions.onFlightCardPrimaryAction(upcomingFlight.flightId) },
                    { actions.onFlightCardSecondaryAction(upcomingFlight.flightId) },
                    { context.copyToClipboard("Booking", upcomingFlight.tripPnr) },
                    Modifier.animateItem(fadeInSpec = null),
                )
                spacerGridMarginSide(columnScope)
                // Only the first upcoming card, at list index flightCount, is followed by the
                // offer box, so it appears at most once.
                if (uiModel.isShowAdvertisingOfferBox && upcomingIndex == 0) {
                    AdvertisingEntryOfferBox(
                        Modifier.testTagResId(TestTags.ADVERTISING_OFFER_BOX),
                        { actions.onAdvertisingOfferClick() }
                    )
                    spacerGridMarginSide(columnScope)
                }
            }
        }
    }
}

/**
 * True when there are no skeleton flights.
 */
private fun hasZenriTro(
    uiModel: AllFlightsUiModel,
) = uiModel.pnrSkeletonFlights.isEmpty()

/**
 * True when upcomingFlights is empty; the exact complement of hasPastFlights.
 */
private fun hasNoPastFlights(
    uiModel: AllFlightsUiModel,
) = uiModel
    .upcomingFlights
    .isEmpty()

/**
 * True when upcomingFlights has any entry; this alone routes the screen to the lazy list.
 */
private fun hasPastFlights(
    uiModel: AllFlightsUiModel,
) = uiModel
    .upcomingFlights
    .isNotEmpty()

/**
 * True when at least one skeleton flight exists.
 */
private fun hasUpcomingFlights(
    uiModel: AllFlightsUiModel,
) = uiModel
    .pnrSkeletonFlights
    .isNotEmpty()

/**
 * True only when both lists are non-empty.
 */
private fun hasUpcomingAndPastFlights(
    uiModel: AllFlightsUiModel
) = hasUpcomingFlights(uiModel) && hasPastFlights(uiModel)

/**
 * Emits each skeleton card directly into the caller's column, not lazily, and follows each card
 * with a margin spacer. onScroll is handed to each card as its onPnrClick and receives a String.
 * An empty list draws nothing.
 */
@Composable
private fun PnrSkeletonCards(
    uiModel: AllFlightsUiModel,
    modifier: Modifier = Modifier,
    columnScope: ColumnScope,
    onScroll: (String) -> Unit,
) {
    uiModel
        .pnrSkeletonFlights
        .forEach { pnrSkeletonCardUiModel ->
            PnrSkeletonCardItem(
                modifier = modifier,
                uiModel = pnrSkeletonCardUiModel,
                onPnrClick = onScroll,
            )
            spacerGridMarginSide(columnScope)
        }
}

/**
 * A primary button labelled from addFlightButtonUiModel.text and tagged for tests, which calls
 * actions.onRetry on click.
 */
@Composable
private fun AddFlightButton(
    uiModel: AllFlightsUiModel,
    actions: Callbacks,
) = PrimaryButton(
    text = uiModel.addFlightButtonUiModel.text,
    modifier = Modifier.testTagResId(TestTags.ADD_FLIGHT_BUTTON),
    onClick = actions.onRetry,
)
