package app.belveLio.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.baggage.details.BaggageEvent
import app.baggage.details.BaggageState
import app.res.R
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import ui.compose.spacer.marginLarge
import ui.compose.spacer.SpacerLarge
import ui.compose.spacer.SpacerMedium

/**
 * Selection is kept as a set of list indices, not item identities. rememberSaveable keeps it
 * across recreation. If a refresh changes baggageUiModels, the selection is cleared so indices
 * never point at different items.
 */
@Composable
fun BelveLioScreen(
    state: BaggageState,
    onEvent: (event: BaggageEvent) -> Unit = {},
) {
    // Maintain the selection state of every baggage item
    val selectionState = rememberSaveable(state.data.baggageUiModels) { mutableStateOf(setOf<Int>()) }

    // Pull-to-refresh only sends PullToRefresh. The loading indicator follows state.loading, and
    // the refreshed data arrives through a new state.
    GroupAppToolbar(
        title = stringResource(R.string.baggage_details_title),
        showDivider = false,
        isLoading = state.loading,
        needsPTR = true,
        needsDTR = true,
        customToolbarIcons = {
            ToolbarFeedbackButton { onEvent(BaggageEvent.HelpAndFeedbackClick) }
        },
        onBackPressed = { ToolbarBackButton { onEvent(BaggageEvent.Back) } },
        onPullToRefreshEvent = { onEvent(BaggageEvent.PullToRefresh) }
    ) {
        // Padding is applied before verticalScroll, so the margin stays outside the scrolling
        // area. All sections, including the report section and the shortcut, scroll together as
        // one column.
        Column(
            modifier = Modifier
                .padding(marginLarge)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BelveLioInfo(
                titleText = stringResource(R.string.baggage_details_info_title),
                descriptionText = stringResource(R.string.baggage_details_info_text)
            )

            // Each click toggles the tapped index in or out of the set. A new set is assigned each
            // time so the state change triggers recomposition.
            SpacerMedium()
            // Display list of baggages
            state.data.baggageUiModels.forEachIndexed { index, uiModel ->
                BelveLioItemHandler(
                    baggageDetailUiModel = uiModel,
                    onClick = {
                        if (selectionState.value.contains(index))
                            selectionState.value = selectionState.value.minus(index)
                        else
                            selectionState.value = selectionState.value.plus(index)
                    },
                    isSelected = selectionState.value.contains(index),
                    onReport = onEvent
                )
            }
            SpacerLarge()
            // Display the last section with disclaimer text and button
            BelveLioReportSection(belveLioUiModel = state.data,
                onReportButtonClick = {
                    onEvent(BaggageEvent.ProceedToReportBravoLio)
                })
            // What happen next section
            WhatHappensNext()
            SpacerLarge()
            // "Contact us shortcut" button at the bottom.
            StaticShortcutFactory.ContactUsShortcut(onEvent)
        }
    }
}
