/*
 * Draws the help center screen: a toolbar whose body shows an error, a loading indicator or the
 * topic list, all chosen from a ChatbotState. No navigation or data logic lives here; every user
 * action is turned into a CustomerServiceEvent and passed to onPushEvent, and new state then
 * recomposes the screen. helpCenterScreen picks the body, helpCenterContent sets up a LazyColumn
 * and a shared list of expanded-item keys, populateLazyColumn adds the list's sections in a fixed
 * order, and addItemsIndexed maps each menu item to its row. Feedback banners and views come from
 * the injected FeedbackComponentSlots.
 */
package customerservice.view

import ui.pnr.selderen.SeldeRenItem
import app.compose.util.rememberSavableMutableStateListOf
import feedback.ui.FeedbackComponent as FeedbackComponentSlots
import app.feedback.presenter.ContactOptionItem
import app.feedback.presenter.HelpCenterTopicItem
import app.helpcenter.HelpCenterErrorUiModel
import app.menu.ui.MenuItem2
import app.res.AppDimenResources
import app.res.ResourceIds
import app.ui.compose.testTagResId
import ui.compose.spacer.marginDefault as MarginDefault
import ui.compose.spacer.marginLarge as MarginLarge
import ui.compose.spacer.marginMLarge as MarginMLarge
import ui.compose.spacer.marginSmall as MarginSmall
import ui.compose.spacer.spacerLarge
import ui.compose.spacer.spacerXXSmall
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import chatbot.state.ChatbotState
import chatbot.state.CustomerServiceViewIds
import chatbot.state.DialogMode
import com.ixlelia.lhgroupapp.customerService.CustomerServiceEvent
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarActionItems
import menu.MenuExpandableItem
import menu.MenuHeaderItem
import menu.MenuNonExpandableItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

@Composable
fun helpCenterScreen(
    state: ChatbotState,
    onPushEvent: (CustomerServiceEvent) -> Unit,
    feedbackComponent: FeedbackComponentSlots,
) {
    val theme = HelpCenterTheme.current
    // The title is the title of the last path entry, or empty when the path is empty. The toolbar
    // may collapse only when shouldShowBack is false.
    GroupAppToolbar(
        title = state.path.lastOrNull()?.title.orEmpty(),
        isCollapsible = !state.shouldShowBack(),
        navigationButton = {
            if (state.hasBackNavigation) {
                // Both buttons push OnBack, so only the icon depends on hasBackNavigation; the
                // receiver of the event decides whether that means going back or closing.
                ToolbarActionItems.ToolbarBackButton { onPushEvent(CustomerServiceEvent.OnBack) }
            } else {
                ToolbarActionItems.ToolbarCloseButton { onPushEvent(CustomerServiceEvent.OnBack) }
            }
        },
        body = { Box(Modifier.fillMaxSize()) {
            val error = state.error?.type
            // Branch order sets priority: errors are checked before loading, so a NETWORK_DATA or
            // CONTACT_OPTIONS error is shown even while loading is NORMAL. Any other error type
            // falls through to the loading and content checks.
            when {
                error == HelpCenterErrorUiModel.ErrorType.NETWORK_DATA ->
                    Column(modifier = Modifier.align(Alignment.TopCenter)) {
                        HelpCenterAppFeedbackBanner(onPushEvent)
                        // error was read from state.error, so reaching this branch means
                        // state.error was non-null when it was read.
                        HelpCenterError(state.error!!, onPushEvent)
                    }

                error == HelpCenterErrorUiModel.ErrorType.CONTACT_OPTIONS -> HelpCenterError(state.error!!, onPushEvent)
                state.loading == DialogMode.NORMAL -> HelpCenterLoading()
                state.loading == DialogMode.ELIGIBILITY -> HelpCenterEligibilityLoading()
                else -> Box(Modifier.fillMaxSize()) {
                    // The content column and the dial dialog share one Box, and the dialog comes
                    // later, so it is drawn above the list.
                    Column(modifier = Modifier.align(Alignment.TopCenter)) {
                        state.regionBanner?.let {
                            HelpCenterRegionBanner(
                                bannerUiModel = it,
                                onAction = { onPushEvent(CustomerServiceEvent.OnRegionSwitchClick) },
                                onToggleRegionBannerExpandedState = { onPushEvent(CustomerServiceEvent.OnToggleRegionBannerExpandedState(it)) }
                            )
                        }
                        feedbackComponent.topicFeedbackSuccessBanner()
                        feedbackComponent.topicRequestSuccessBanner()
                        helpCenterContent(
                            theme,
                            state,
                            onPushEvent,
                            feedbackComponent,
                        )
                    }
                    // The dialog is shown only while showDialog is true. Dismissing it pushes an
                    // event rather than hiding it locally, so the state decides whether it stays
                    // visible.
                    state.callDialogData.let {
                        if (it.showDialog) HelpCenterDialNumberDialog(it.phoneNumber) { onPushEvent(CustomerServiceEvent.OnDismissDialDialog) }
                    }
                }
            }
        } }
    )
}

@Composable
private fun helpCenterContent(theme: HelpCenterTheme, state: ChatbotState, onPushEvent: (CustomerServiceEvent) -> Unit, feedbackComponent: FeedbackComponentSlots) {
    // Despite the name, this list holds the hash codes of expanded items, not positions. It is
    // created once here and passed to every ExpandableItem row, so toggles in any section share
    // it.
    val expandedIndexes = rememberSavableMutableStateListOf<Int>()
    LazyColumn(
        modifier = Modifier
            .testTagResId(CustomerServiceViewIds.helpCenterList)
            .fillMaxSize()
            .background(theme.backgroundColor),
        contentPadding = PaddingValues(bottom = dimensionResource(id = AppDimenResources.helpCenterBottomPadding)),
    ) {
        populateLazyColumn(state, expandedIndexes, onPushEvent, feedbackComponent)
    }
}

/**
 * Sections are added in a fixed order: feedback banner, SeldeRen item, grouped items, main header,
 * main items, then the topic request and feedback views, then a closing spacer. Each section after
 * the first depends on its own flag or null check.
 */
private fun LazyListScope.populateLazyColumn(
    state: ChatbotState,
    expandedIndexes: SnapshotStateList<Int>,
    onPushEvent: (CustomerServiceEvent) -> Unit,
    feedbackComponent: FeedbackComponentSlots,
) {
    if (state.shouldShowFeedback) {
        item {
            HelpCenterAppFeedbackBanner(onPushEvent)
        }
    }

    state.seldeRenUiModel?.let { uiModel ->
        item {
            SeldeRenItem(
                modifier = Modifier
                    .padding(horizontal = MarginLarge)
                    .padding(top = MarginLarge, bottom = MarginDefault),
                uiModel = uiModel
            )
        }
    }
    // Each group adds a title row and then its items. isFirst is false here, so a header at index
    // 0 in a group gets MarginLarge top padding.
    state.groupedItems?.let {
        val nonExpandableList = it
        for (group in nonExpandableList) {
            item {
                CopyText(
                    text = group.title,
                    type = CopyTextType.Header.DefaultCopyTextType,
                    modifier = Modifier
                        .padding(horizontal = MarginLarge)
                        .padding(top = MarginLarge, bottom = MarginSmall)
                )
            }
            addItemsIndexed(group.items, expandedIndexes, false, onPushEvent)
        }
    }
    // This spacer separates the grouped section from what follows and is added only when groups
    // exist.
    if (state.groupedItems != null) {
        item {
            spacerXXSmall()
        }
    }
    if (state.hasNoLastPathOptions) {
        item {
            // The bottom padding adapts to the layout: MarginLarge when there are no groups above,
            // MarginSmall when the header follows the grouped section.
            CopyText(
                ResourceIds.helpCenterItemsHeader,
                type = CopyTextType.Header.DefaultCopyTextType,
                modifier = Modifier
                    .padding(horizontal = MarginLarge)
                    .padding(
                        top = MarginLarge,
                        bottom = if (state.groupedItems == null) MarginLarge else MarginSmall
                    )
            )
        }
    }
    // isFirst is hasSeldeRen, so when the SeldeRen item sits above the list, a leading header gets
    // the smaller MarginDefault top padding instead of MarginLarge.
    addItemsIndexed(state.items, expandedIndexes, state.hasSeldeRen(), onPushEvent)
    // Both flags may be true together; in that case the topic request view comes before the topic
    // feedback view.
    if (state.isOtherQuestionKey) {
        item {
            Column {
                spacerLarge()
                with(feedbackComponent) { topicRequestView() }
            }
        }
    }
    if (state.isOtherQuestionWithOptions) {
        item {
            Column {
                spacerLarge()
                with(feedbackComponent) { topicFeedbackView() }
            }
        }
    }
    // This trailing spacer is always added, even when every earlier section is absent.
    item {
        spacerXXSmall()
    }
}

private fun LazyListScope.addItemsIndexed(
    menuItems: List<MenuItem2>,
    expandedIndexes: SnapshotStateList<Int>,
    isFirst: Boolean,
    onPushEvent: (CustomerServiceEvent) -> Unit
) {
    // Item types that match no branch below render nothing.
    itemsIndexed(menuItems) { index, item ->
        when (item) {
            is MenuItem2.Header -> {
                // For example, a header at index 0 with isFirst true gets MarginDefault, a header
                // at index 0 with isFirst false gets MarginLarge, and a header at index 3 gets
                // MarginMLarge.
                val topPadding = when {
                    index == 0 && isFirst -> MarginDefault
                    index == 0 -> MarginLarge
                    else -> MarginMLarge
                }
                MenuHeaderItem(
                    item = item,
                    padding = PaddingValues(start = MarginLarge, top = topPadding, end = MarginLarge, bottom = MarginDefault)
                )
            }

            is ContactOptionItem -> HelpCenterContactOptionItem(item = item, onClick = { onPushEvent(CustomerServiceEvent.OnPathItemSelected(item)) })
            is HelpCenterTopicItem.HelpCenterTopicNonExpandableItem -> MenuNonExpandableItem(item.menuItem) { onPushEvent(CustomerServiceEvent.OnChatItemDetailClick(item.menuItem)) }
            is HelpCenterTopicItem.HelpCenterSubTopicNonExpandableItem -> MenuNonExpandableItem(item.menuItem) { onPushEvent(CustomerServiceEvent.OnChatItemSelected(item.menuItem)) }

            is MenuItem2.BaseItem.ExpandableItem -> MenuExpandableItem(item = item, expandedItems = expandedIndexes, onItemClick = { clickedItem ->
                when (clickedItem) {
                    is MenuItem2.BaseItem.ExpandableItem -> {
                        // Expanded state is tracked by the item's hash code
                        clickedItem.hashCode().let { index ->
                            if (expandedIndexes.contains(index)) {
                                // A key already present means the item is expanded, so a second
                                // click collapses it. Items with equal hash codes share one key,
                                // so they expand and collapse together.
                                expandedIndexes.remove(index)
                            } else {
                                // The list is a SnapshotStateList, so this change recomposes
                                // MenuExpandableItem with its new expanded state.
                                expandedIndexes.add(index)
                            }
                        }
                    }
                    is MenuItem2.BaseItem.SubItem -> {
                        // Clicking a sub-item does not change the expanded state; it pushes a
                        // selection event with that sub-item.
                        onPushEvent(CustomerServiceEvent.OnChatItemSelected(clickedItem))
                    }
                }
            })

            else -> Unit
        }
    }
}
