/*
 * Renders the delayed-baggage reporting screen from a BravoLioState and reports every user action
 * through a single BravoLioEvent callback. BravoLioScreen picks what to show: a full-screen error
 * holder when downloading failed, or BravoLioContent otherwise. BravoLioContent shows a toolbar,
 * intro texts, a card with airport info, a dismissible error banner, BaggageList's checkboxes
 * grouped by traveller and a report button. While loading, it also draws a full-size overlay with
 * an animation.
 */
package com.ixlelia.lhgroupapp.bravoLio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.banner.BannerAnimator.AnimatedBanner as BannerAnimator
import app.banner.BannerType
import app.banner.BannerUiModel
import app.banner.TopBanner
import app.selderen.ui.SeldeRenHeaderView
import app.compose.bound.SeldeRenBase as SeldeRen
import app.mellatix.BravoLioState
import app.information.ErrorHolder
import app.information.HolderType
import app.res.ColorResources
import app.res.ResourceIds
import app.ui.checkbox.CheckboxWithModifier
import app.ui.compose.lottieAnimation
import airportinfo.AirportInfo
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import ui.baggage.BaggageItemUiModel
import ui.compose.button.PrimaryButton
import ui.compose.modifier.listItem
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginLarge
import ui.compose.spacer.SpacerLarge
import ui.compose.spacer.SpacerMedium
import ui.compose.spacer.SpacerXSmall
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.MediumCopyTextType

@Composable
internal fun BravoLioContent(
    state: BravoLioState,
    onPushEvent: (BravoLioEvent) -> Unit = { },
) {
    // Visibility of the error banner; dismissing hides it until the next baggage selection.
    var expanded by remember {
        mutableStateOf(true)
    }

    GroupAppToolbar(
        title = stringResource(ResourceIds.delayed_baggage_toolbar_title),
        navigationButton = {
            ToolbarBackButton(onClick = {
                onPushEvent(BravoLioEvent.OnBack)
            })
        },
        actionItems = {
            ToolbarFeedbackButton(onClick = {
                onPushEvent(BravoLioEvent.OnHelpAndFeedbackClick)
            })
        },
        isContentScrollable = true,
    ) {
        // The banner shows only when the state reports a validation error and the user has not
        // closed it. For example, validationError true with expanded false, after tapping close,
        // keeps it hidden.
        BannerAnimator(true, state.validationError && expanded) {
            TopBanner(
                uiModel = BannerUiModel(
                    BannerType.ERROR,
                    stringResource(ResourceIds.delayed_baggage_error_message),
                    isVisible = true,
                    isCollapsed = false,
                    showCloseButton = true,
                ),
                onDismissAction = { expanded = false },
            )
        }
        Column(
            modifier = Modifier
                .padding(marginDefault)
                .verticalScroll(rememberScrollState())
        ) {
            CopyText(ResourceIds.delayed_baggage_headline, CopyTextType.Bold.Medium)
            SpacerMedium()
            CopyText(ResourceIds.delayed_baggage_description, MediumCopyTextType)
            SpacerMedium()
            SeldeRen(
                header = { SeldeRenHeaderView(state.cardHeaderUiModel) },
            ) {
                Column(modifier = Modifier.padding(marginLarge)) {
                    AirportInfo(state.airportInfoUiModel, PaddingValues())
                }
            }
            SpacerLarge()
            CopyText(ResourceIds.delayed_baggage_selection_hint, MediumCopyTextType)
            SpacerLarge()
            // Every bag toggle sets expanded back to true before forwarding the event. So a banner
            // the user closed appears again if the next state still has validationError.
            BaggageList(state.data.baggageUiModels) {
                expanded = true
                onPushEvent(it)
            }
            // This spacer depends only on validationError, not on expanded. The gap above the
            // button therefore stays after the banner has been dismissed.
            BannerAnimator(true, state.validationError) {
                Spacer(modifier = Modifier.height(marginLarge))
            }
            // Disabled while loading, so no report event is pushed until the state clears loading.
            PrimaryButton(
                text = stringResource(ResourceIds.delayed_baggage_report_button),
                enabled = !state.loading,
                onClick = {
                    onPushEvent(BravoLioEvent.OnProceedToReportBravoLio)
                },
            )
        }
    }
    // Fills the available size with the overlay colour and centres the animation. It is emitted
    // after the toolbar and only while state.loading is true.
    if (state.loading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(ColorResources.loading_overlay)), contentAlignment = Alignment.Center
        ) {
            lottieAnimation()
        }
    }
}

@Composable
fun BravoLioScreen(state: BravoLioState, onPushScreenEvent: (BravoLioEvent) -> Unit = { }) {
    // downloadError wins over everything else. In that case the loading overlay, banner and
    // baggage list are not composed at all.
    when {
        state.downloadError -> {
            ErrorHolder(
                titleRes = ResourceIds.loading_error_title,
                messageRes = ResourceIds.loading_error_description,
                holderType = HolderType.FULL_SCREEN,
                onPrimaryClick = {
                    if (!state.loading) {
                        onPushScreenEvent(BravoLioEvent.OnProceedToReportBravoLio)
                    }
                },
                onTertiaryClick = {
                    onPushScreenEvent(BravoLioEvent.OnBack)
                },
            )
        }
        else -> {
            BravoLioContent(state, onPushScreenEvent)
        }
    }
}

@Composable
fun BaggageList(
    baggageUiModels: List<BaggageItemUiModel>,
    onPushEvent: (BravoLioEvent) -> Unit,
) {
    // Produces one block per traveller: the bold full name, a small spacer, one checkbox per bag,
    // then a large spacer. An empty list yields an empty column.
    Column {
        baggageUiModels.forEach { baggage ->
            CopyText(
                text = "${baggage.firstName} ${baggage.lastName}",
                type = CopyTextType.Bold.Small,
                modifier = Modifier.listItem()
            )
            SpacerXSmall()
            baggage.baggage.forEach { bag ->
                CheckboxWithModifier(
                    modifier = Modifier.listItem(),
                    uiModel = bag.checkBoxUiModel,
                    onCheckedChange = {
                        onPushEvent(BravoLioEvent.OnItemClick(bag.identifier))
                    }
                )
            }
            SpacerLarge()
        }
    }
}
