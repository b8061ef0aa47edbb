/*
 * Renders the message center as a collapsible toolbar page with pull-to-refresh, and reports every
 * user action upward through onEvent instead of handling it here. The back button emits OnBack and
 * a refresh gesture emits OnRetry. state.loading drives the refresh indicator, so the caller must
 * update the state for the spinner to stop.
 */
package app.messagecenter.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.messagecenter3.MessageCenterState
import app.pullrefresh.GroupAppSwipeRefreshContent
import app.res.ResourceIds
import app.traveller.theme.TravellerTheme
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterEvent
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarActionItems

@Composable
fun MessageCenterScreen(
    state: MessageCenterState,
    onEvent: (MessageCenterEvent) -> Unit = {},
) {
    // Taken from the current flavor and handed to the refresh container so its colours match that
    // flavor.
    val travellerTheme = TravellerTheme.forFlavor()
    GroupAppToolbar(
        title = stringResource(ResourceIds.messageCenterTitle),
        isCollapsible = true,
        showDivider = false,
        navigationButton = {
            ToolbarActionItems.ToolbarBackButton { onEvent(MessageCenterEvent.OnBack) }
        },
        body = {
            GroupAppSwipeRefreshContent(
                themeColors = travellerTheme,
                isRefreshing = state.loading,
                onRefresh = { onEvent(MessageCenterEvent.OnRetry) }
            ) {
                // emptyState wins over data, so the lists are ignored whenever it is set. The
                // error-banner flag reaches both branches, so a network failure is shown whether
                // or not messages exist.
                if (state.emptyState) {
                    MessageCenterEmptyListView(showNetworkError = state.showErrorBanner)
                } else {
                    MessageCenterPopulatedListView(
                        recentMessages = state.data.recentMessages,
                        olderMessages = state.data.olderMessages,
                        hasNetworkError = state.showErrorBanner,
                        onPushEvent = onEvent
                    )
                }
            }
        }
    )
}
