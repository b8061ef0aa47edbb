package app.messagecenter.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.messagecenter3.MessageCenterViewData
import app.res.AppDimenResources
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterEvent
import ui.banner2.showNetworkErrorBanner
import ui.compose.text.CopyText

@Composable
fun MessageCenterPopulatedListView(
    recentMessages: List<MessageCenterViewData>,
    olderMessages: List<MessageCenterViewData>,
    hasNetworkError: Boolean,
    onPushEvent: (MessageCenterEvent) -> Unit,
) {
    // The banner sits outside the LazyColumn, so it stays above the list instead of scrolling away
    // with the messages.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        showNetworkErrorBanner(hasNetworkError)
        LazyColumn(
            contentPadding = PaddingValues(all = dimensionResource(AppDimenResources.list_content_padding)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(AppDimenResources.list_item_spacing)),
        ) {
            // Recent messages come before older ones because items appear in the order they are
            // added to the scope.
            drawMessagesWithHeader(ResourceIds.message_center_recent_section_name, recentMessages, onPushEvent)
            drawMessagesWithHeader(ResourceIds.message_center_older_section_name, olderMessages, onPushEvent)
        }
    }
}

/**
 * An empty list adds nothing, so no header appears without messages. The header is its own lazy
 * item, so spacedBy also separates it from the first message.
 */
private fun LazyListScope.drawMessagesWithHeader(
    headerRes: Int,
    messages: List<MessageCenterViewData>,
    onPushEvent: (MessageCenterEvent) -> Unit,
) {
    if (messages.isNotEmpty()) {
        item {
            CopyText(headerRes, MessageCenterTheme.current().separatorHeaderType)
        }
        // Items have no explicit key, so they are keyed by position. Each click sends OnItemClick
        // with that row's message.
        items(messages) { message: MessageCenterViewData ->
            MessageCenterListItem(message = message, action = { onPushEvent(MessageCenterEvent.OnItemClick(message)) })
        }
    }
}
