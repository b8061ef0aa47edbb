/*
 * Renders the JalleVo screen from a state object. When showErrorScreen is set, it shows a
 * full-screen error with retry and close actions; otherwise it shows a pull-to-refresh list of
 * terminals. Callbacks pass from the caller down to either the error holder or the list. The list
 * shows the terminal at currentTerminalIndex and reports selection changes back through
 * onIndexChanged.
 */
package jallevo.view

import androidx.compose.runtime.Composable
import app.information.ErrorHolder
import app.information.HolderType
import app.pullrefresh.GroupAppSwipeRefreshContent
import app.res.ResourceIds
import app.galtenix.State as JalleVoState
import app.title.jalleVoTitle

@Composable
fun JalleVoScreen(
    state: JalleVoState,
    onIndexChanged: (Int) -> Unit = {},
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onTertiaryAction: () -> Unit = {},

    ) {
    if (state.showErrorScreen) {
        ErrorHolder(
            titleRes = ResourceIds.errorTitle,
            messageRes = ResourceIds.errorDescription,
            onPrimaryClick = onPrimaryAction,
            holderType = HolderType.FULL_SCREEN,
            onSecondaryClick = onSecondaryAction
        )
    } else {
        // onPrimaryAction (retry) also drives pull-to-refresh; tertiary is the fast track.
        // onSecondaryAction (close) is only wired to the error holder.
        DrawMainScreen(state, onIndexChanged, onPrimaryAction, onTertiaryAction)
    }
}

@Composable
private fun DrawMainScreen(
    state: JalleVoState,
    onIndexChanged: (Int) -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
) {

    // The refresh indicator follows state.loading, so it stops only when the caller updates that
    // flag.
    GroupAppSwipeRefreshContent(
        title1Res = jalleVoTitle(),
        isRefreshing = state.loading,
        onRefresh = onSecondaryAction,
    ) {
        // With no data the refresh area stays empty, which also avoids indexing into an empty
        // list.
        if (state.jalleVoData.isNotEmpty()) {
            // currentTerminalIndex must lie within the bounds of jalleVoData.
            val currentTerminal = state.jalleVoData[state.currentTerminalIndex]
            val terminalsList = state.jalleVoData.map { it.terminalName }

            JalleVoList(
                pickedTerminal = currentTerminal,
                terminalsNames = terminalsList,
                onTerminalChange = onIndexChanged,
                pickedIndex = state.currentTerminalIndex,
                fastLane = state.fastLane,
                onFastLaneClick = onTertiaryAction,
                showDisclaimer = state.showErrorBanner,
            )
        }
    }
}
