/*
 * Picks what the past-flights area shows from an AllFlightsUiModel: a lazy list of flight cards
 * when recentFlights has entries, a skeleton placeholder while loading with no pnrSkeletonFlights,
 * and otherwise the no-recent-flights view. buildItems fills the list and wires each card to the
 * shared Callbacks and to the clipboard through the current Context. Margins come from the
 * caller's ColumnScope, even inside the LazyColumn.
 */
package app.flights.recent

import allflights.model.AllFlightsUiModel
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.callbacks.Callbacks
import app.ui.extension.copyToClipboard
import pnr.skeleton.PnrSkeletonCardItem
import pnr.skeleton.PnrSkeletonCardUiModel
import travelid.ui.TravelIdActionTeaser
import ui.compose.spacer.SpacerGridMarginSide
import ui.compose.spacer.SpacerLarge

@Composable
fun PastFlightsList(
    uiModel: AllFlightsUiModel,
    state: LazyListState,
    columnScope: ColumnScope,
    actions: Callbacks
) {
    // Read here because buildItems is a plain LazyListScope extension, not a composable, so it
    // cannot read LocalContext itself.
    val context = LocalContext.current

    // A non-empty recentFlights wins over loading, so existing flights stay visible while
    // isLoading is true.
    if (uiModel.recentFlights.isNotEmpty()) {
        LazyColumn(state = state) {
            buildItems(uiModel, columnScope, actions, context)
        }
    } else if (uiModel.isLoadingEmpty()) {
        //loading empty state
        SkeletonCard(columnScope, actions)
    } else if (uiModel.recentFlights.isEmpty()) {
        //empty state
        NoRecentFlights(
            isLoggedIn = uiModel.isShowLoginButton,
            onLogin = actions.onNext,
            onRegister = actions.onPrevious
        )
    } else {
        //Default to Skeleton Card
        SkeletonCard(columnScope, actions)
    }
}

private fun LazyListScope.buildItems(
    uiModel: AllFlightsUiModel,
    columnScope: ColumnScope,
    actions: Callbacks,
    context: Context
) {
    // Only index 0 gets a leading margin and, when isShowLoginButton is true, the travel ID teaser
    // above its card. Every item then ends with its own margin, so 3 flights give 4 margins.
    itemsIndexed(uiModel.recentFlights) { index, item ->
        if (index == 0) {
            // add margin for first item
            columnScope.SpacerGridMarginSide()

            // add travel ID teaser card
            if (uiModel.isShowLoginButton) {
                TravelIdActionTeaser(onActionClicked = actions.onCancel)
                columnScope.SpacerLarge()
            }
        }

        // The first and third lambdas pass boundId to onCardLongClick and onCardClick. The second
        // copies tripPnr to the clipboard under the label "Booking".
        PastFlightCard(
            item,
            { actions.onCardLongClick(item.boundId) },
            { context.copyToClipboard("Booking", item.tripPnr) },
            { actions.onCardClick(item.boundId) })

        columnScope.SpacerGridMarginSide()
    }
}

@Composable
private fun SkeletonCard(
    columnScope: ColumnScope,
    actions: Callbacks
) {
    columnScope.SpacerGridMarginSide()
    // Uses the empty skeleton model, and a click on it goes to actions.onQueryChange.
    PnrSkeletonCardItem(
        uiModel = PnrSkeletonCardUiModel.empty,
        onPnrClick = actions.onQueryChange
    )
    columnScope.SpacerGridMarginSide()
}

/**
 * True only while loading with no skeleton flights. recentFlights is not checked here because the
 * caller reaches this only after finding it empty.
 */
private fun AllFlightsUiModel.isLoadingEmpty(): Boolean {
    return isLoading && pnrSkeletonFlights.isEmpty()
}
