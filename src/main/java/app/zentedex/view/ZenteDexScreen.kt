/*
 * Shows a list screen inside a non-collapsible toolbar whose close button sends
 * ZenteDexEvent.OnBack. While state.loading is true, only a loading indicator is shown. Otherwise
 * a scrolling list shows a header, one card per entry in state.bounds, and a footer. User actions
 * are reported as ZenteDexEvent values through onPushEvent, and the screen keeps no state of its
 * own, so the caller must supply a new BoundsState to change what is displayed.
 */
package app.zentedex.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.feedback.ui.BoundsState
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexEvent
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarCloseButton
import customerservice.view.HelpCenterLoading
import customerservice.view.HelpCenterTheme
import ui.compose.spacer.getMarginLarge
import ui.pnr.selderen.SeldeRenItem

@Composable
fun ZenteDexScreen(
    state: BoundsState,
    onPushEvent: (ZenteDexEvent) -> Unit
) {
    // The list background colour comes from the current HelpCenterTheme.
    val colors: HelpCenterTheme = HelpCenterTheme.current
    GroupAppToolbar(
        title = stringResource(ResourceIds.textAppbarSelectPnrTitle),
        isCollapsible = false,
        navigationButton = {
            ToolbarCloseButton(
                onClick = { onPushEvent(ZenteDexEvent.OnBack) }
            )
        },
        body = {
            if (state.loading) {
                // The loading branch replaces the whole list, so the header, cards and footer stay
                // hidden until loading becomes false.
                Column(modifier = Modifier.fillMaxWidth()) {
                    HelpCenterLoading()
                }
            } else {
                Column {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().background(colors.backgroundColor),
                        contentPadding = PaddingValues(bottom = getMarginLarge()),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // The header is the first list item, so it scrolls away with the cards
                        // instead of staying pinned.
                        item {
                            ZenteDexHeader(
                                subtitle = state.name,
                                onPushEvent = onPushEvent
                            )
                        }
                        // Cards follow the order of state.bounds. An empty list leaves the header
                        // directly above the footer. Each click event carries the clicked entry
                        // itself.
                        items(state.bounds) { seldeRen ->
                            SeldeRenItem(
                                modifier = Modifier
                                    .padding(horizontal = getMarginLarge())
                                    .padding(bottom = getMarginLarge()),
                                uiModel = seldeRen,
                                onCardClick = {
                                    onPushEvent(
                                        ZenteDexEvent.OnBoundClick(
                                            item = seldeRen
                                        )
                                    )
                                }
                            )
                        }
                        // The footer is the last item, reached only after scrolling past every
                        // card. The large bottom content padding leaves space beneath it.
                        item {
                            ZenteDexFooter(
                                action = { onPushEvent(ZenteDexEvent.OnSkipPnrSelection) }
                            )
                        }
                    }
                }
            }
        }
    )
}
