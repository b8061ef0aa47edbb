/*
 * Renders one help-center contact option as a service-center box card, with spacing and test tags
 * that depend on the option's position in the list and on its type. The item's first/last flags
 * set the vertical padding, and its type selects the icon test tag. Its text and icon fields are
 * copied into a box model, which the shared box composable draws with the caller's click handler.
 */
package customerservice.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feedback.presenter.ContactOptionItem
import app.feedback.presenter.HelpCenterContactOption
import app.servicecenter.ServiceCenterBox
import app.servicecenter.ServiceCenterBoxUiModel
import app.ui.compose.testTagResId
import chatbot.state.CustomerServiceViewIds
import ui.compose.spacer.getMarginLarge
import ui.compose.spacer.getMarginXSmall

@Composable
fun HelpCenterContactOptionItem(item: ContactOptionItem, onClick: () -> Unit) {
    // Only the first item gets top padding, and the last item gets a small bottom margin instead
    // of the large one; a middle item, for example, gets 0 top and a large bottom margin.
    val modifier = Modifier
        .testTagResId(CustomerServiceViewIds.CONTACTS_INFO_ITEM_WRAPPER_VIEW_ID)
        .padding(horizontal = getMarginLarge())
        .padding(
            top = if (item.firstItem) getMarginXSmall() else 0.dp,
            bottom = if (item.lastItem) getMarginXSmall() else getMarginLarge(),
        )

    // The when has four branches and no else, so adding a new HelpCenterContactOption subtype
    // stops this from compiling until a branch is added here.
    val iconModifier = Modifier.testTagResId(
        when (item.type) {
            is HelpCenterContactOption.Call -> CustomerServiceViewIds.CALL_ICON_VIEW_ID
            is HelpCenterContactOption.SelfService -> CustomerServiceViewIds.KNOWLEDGE_BASE_ICON_VIEW_ID
            is HelpCenterContactOption.LinkContactOption.ChatAssistant -> CustomerServiceViewIds.CHATBOT_ICON_VIEW_ID
            is HelpCenterContactOption.LinkContactOption.LiveChat -> CustomerServiceViewIds.LIVE_CHAT_ICON_VIEW_ID
        },
    )

    // Only call options pass a phone type into milesAndMoreStatus, because the safe cast gives
    // null for every other type; the disclaimer is always null.
    val contactOptionItem = ServiceCenterBoxUiModel(
        title = item.title,
        description = item.description,
        disclaimer = null,
        linkText = item.linkText,
        iconRes = item.iconRes,
        milesAndMoreStatus = (item.type as? HelpCenterContactOption.Call)?.phoneType,
    )

    // The icon test-tag modifier goes in as cardModifier, while the padding modifier is applied as
    // the outer modifier.
    ServiceCenterBox(
        uiModel = contactOptionItem,
        onClick = onClick,
        modifier = modifier,
        cardModifier = iconModifier,
    )
}
