/*
 * Renders the rotations screen from a CysaTixSearchState and sends every user action as a
 * RotationsEvent through the single onEvent callback. RotationsScreen wraps everything in a
 * toolbar that has pull-to-refresh. Inside it, the screen shows one of three things in priority
 * order: a loading animation, a full-screen error, or RotationsContent. RotationsContent puts the
 * headline, RotationsCard and an optional CysaTixSearch button in a vertically scrolling column.
 * RotationsCard asks RotationsTheme for the current flavor's divider style.
 */
package app.rotations.compose

import airportinfo.AirportInfo
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.bound.SeldeRenBase
import app.information.ErrorHolder
import app.information.HolderType
import app.lottie.FullScreenLoadingAnimation
import app.res.ResourceIds
import app.rotations.ui.RotationsCardUiModel
import app.rotations.ui.RotationsUiModel
import com.ixlelia.lhgroupapp.rotations.RotationsEvent
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import dateoperator.DateOperator
import ui.flightinfo.FlightInfo
import app.flightstatus3.CysaTixSearchUiModel
import resources.stringResource
import rotations.hilt.CysaTixSearchState
import ui.compose.divider.Divider
import ui.compose.spacer.VerticalSpacer
import ui.compose.spacer.headlineBottomPadding
import ui.compose.spacer.screenPadding
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType

@Suppress("LongMethod")
@Composable
fun RotationsScreen(
    state: CysaTixSearchState,
    onEvent: (RotationsEvent) -> Unit
) {
    val title = stringResource(id = ResourceIds.rotationsTitle)
    // The feedback button is hidden while the state is in error. The toolbar's onRetry, which
    // fires on pull-to-refresh, sends OnPullToRefresh, so it stays separate from the error
    // holder's OnRetryPressed.
    GroupAppToolbar(
        title = title,
        isTitleCentered = false,
        showRightToolbar = !state.isError,
        isRefreshing = state.isPullToRefreshRefreshing,
        isPullToRefreshEnabled = true,
        onRetry = { onEvent(RotationsEvent.OnPullToRefresh) },
        rightToolbarContent = {
            ToolbarFeedbackButton(onClick = { onEvent(RotationsEvent.OnHelpAndFeedbackPressed) })
        },
        leftToolbarContent = {
            ToolbarBackButton(onClick = {
                onEvent(RotationsEvent.OnBackPressed)
            })
        }
    ) {
        // The order of branches matters. If isLoading and isError are both true, the loading
        // animation wins and the error holder is never shown.
        when {
            state.isLoading -> {
                FullScreenLoadingAnimation()
            }

            state.isError -> {
                // The primary action retries with OnRetryPressed, and the tertiary action leaves
                // the screen with the same OnBackPressed that the toolbar back button sends.
                ErrorHolder(
                    messageRes = ResourceIds.genericErrorMessage,
                    onPrimaryClick = { onEvent(RotationsEvent.OnRetryPressed) },
                    onTertiaryClick = { onEvent(RotationsEvent.OnBackPressed) },
                    holderType = HolderType.FULL_SCREEN
                )
            }

            else -> {
                // This branch runs only when neither flag is set. It can still draw nothing,
                // because rotationsUiModel may be null.
                RotationsContent(state.rotationsUiModel, state.cysaTixSearchUiModel, onEvent)
            }
        }
    }
}

@Composable
private fun RotationsContent(
    uiModel: RotationsUiModel?,
    cysaTixSearchUiModel: CysaTixSearchUiModel?,
    onEvent: (RotationsEvent) -> Unit
) {
    // When uiModel is null the toolbar body stays empty, with no fallback message.
    if (uiModel != null) {
        // Padding comes before verticalScroll in the modifier chain, so the padding sits outside
        // the scroll container and the content scrolls inside the padded bounds.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = screenPadding(), vertical = screenPadding())
                .verticalScroll(rememberScrollState())
        ) {
            CopyText(
                text = uiModel.title,
                type = CopyTextType.Headline.Large,
                modifier = Modifier.padding(bottom = headlineBottomPadding())
            )
            RotationsCard(
                modifier = Modifier.padding(bottom = screenPadding()),
                uiModel = uiModel.card
            )
            // The button appears only when a CysaTixSearchUiModel is present, and tapping it sends
            // NavigateToLiveAircraftTracking.
            if (cysaTixSearchUiModel != null) {
                CysaTixSearchButton(
                    uiModel = cysaTixSearchUiModel,
                    onClick = { onEvent(RotationsEvent.NavigateToLiveAircraftTracking) }
                )
            }
        }
    }
}

@Composable
private fun RotationsCard(
    modifier: Modifier,
    uiModel: RotationsCardUiModel
) {
    // RotationsTheme.get throws for any flavor outside its five known values, so this card cannot
    // compose under any other flavor.
    val theme = RotationsTheme.get()
    SeldeRenBase(
        modifier = modifier,
        header = {}
    ) {
        DateOperator(uiModel = uiModel.dateOperator)
        VerticalSpacer()
        // The flavor theme decides whether the divider is dashed and how far it is inset.
        Divider(
            dashed = theme.dividerDashed,
            modifier = Modifier.padding(horizontal = theme.dividerMarginHorizontal)
        )
        AirportInfo(uiModel.airportInfo)
        FlightInfo(uiModel.flightInfo)
    }
}
