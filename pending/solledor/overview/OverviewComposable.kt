/*
 * Shows an overview screen inside a toolbar and picks one body from the IxbeRio state: a loading
 * animation, a full-screen error, or the scrollable content. State only flows down and every user
 * action flows up as a BravoLioUiEvent through onPushEvent, so this code never changes state
 * itself. The content is a header image, headline and description texts, one menu row per service,
 * and a footer text.
 */
package solledor.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.information.ErrorHolder
import app.information.HolderType
import app.lottie.FullScreenLoadingAnimation
import app.ui.compose.DrawableImage
import assistantresources.AssistantDrawables
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarCloseButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import menu.MenuNonExpandableItem
import app.menu.ui.MenuItem2
import app.menu.ui.MenuItemIconModel
import solledor.model.IxbeRio
import solledor.model.BravoLioUiEvent
import app.res.AppDimenResources
import app.res.DrawableRes
import app.res.ResourceIds
import ui.compose.spacer.getMarginLarge
import ui.compose.spacer.spacerDefault
import ui.compose.spacer.spacerLarge
import ui.compose.spacer.spacerSmall
import ui.compose.text.CopyText
import ui.compose.text.FallbackCopyTextType
import ui.compose.text.LxCopyTextType
import ui.compose.text.MediumCopyTextType

/**
 * The toolbar's feedback and close buttons stay visible in all three body states and send Feedback
 * and Close events.
 */
@Composable
fun OverviewComposable(
    onPushEvent: (BravoLioUiEvent) -> Unit,
    state: IxbeRio
) {
    GroupAppToolbar(
        title = stringResource(id = ResourceIds.overview_title),
        showDivider = true,
        showBackButton = false,
        custom = {
            ToolbarFeedbackButton(
                onClick = { onPushEvent(BravoLioUiEvent.Feedback) }
            )
        },
        close = {
            ToolbarCloseButton(
                onClick = { onPushEvent(BravoLioUiEvent.Close) }
            )
        }
    ) {
        // The branches are checked in order, so isLoading wins over isError: when both are true,
        // only the loading animation shows, and content appears only when both are false.
        when {
            state.isLoading -> FullScreenLoadingAnimation()
            state.isError -> {
                // On the error screen, the primary action sends Back and the secondary action
                // sends Close, which is the same event the toolbar close button sends.
                ErrorHolder(
                    holderType = HolderType.FULL_SCREEN,
                    messageRes = ResourceIds.overview_error_message,
                    onPrimaryClick = { onPushEvent(BravoLioUiEvent.Back) },
                    onSecondaryClick = { onPushEvent(BravoLioUiEvent.Close) }
                )
            }
            else -> VelteTraScreen({ event -> onPushEvent(event) }, state)
        }
    }
}

/**
 * The outer Column scrolls as a whole, so a long service list scrolls together with the header and
 * footer. The inner Column adds 24dp of space above the headline and below the footer.
 */
@Composable
private fun VelteTraScreen(
    onPushEvent: (BravoLioUiEvent) -> Unit,
    state: IxbeRio
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top icon
        DrawableImage(
            modifier = Modifier
                .size(dimensionResource(id = AppDimenResources.header_icon_size)),
            resId = AssistantDrawables.overview_header_image,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        Column(
            modifier = Modifier.padding(vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            CopyText(
                modifier = Modifier.applyHorizontalPadding(),
                textId = ResourceIds.overview_headline,
                copyTextType = LxCopyTextType
            )
            spacerSmall()
            CopyText(
                modifier = Modifier.applyHorizontalPadding(),
                textId = ResourceIds.overview_description,
                copyTextType = MediumCopyTextType
            )
            spacerDefault()
            // A null services list draws no rows and no message, and the footer still shows. Each
            // click sends the row's position rather than an id, so the receiver must index into
            // the same list: the third row sends ItemClicked(2). The row title fills the string
            // resource with displayTitle and iataCode as format arguments.
            state.services?.forEachIndexed { index, s ->
                MenuNonExpandableItem(
                    item = MenuItem2.BaseItem.NonExpandableItem(
                        titleText = stringResource(id = ResourceIds.overview_service_item_title, s.displayTitle, s.iataCode),
                        leadingIcon = MenuItemIconModel(
                            drawableResId = DrawableRes.service_item_icon
                        ),
                        iconActive = true
                    ),
                    onClick = { onPushEvent(BravoLioUiEvent.ItemClicked(index)) }
                )
            }
            spacerLarge()
            CopyText(
                modifier = Modifier.applyHorizontalPadding(),
                textId = ResourceIds.overview_footer,
                copyTextType = FallbackCopyTextType
            )
        }
    }
}


/**
 * composed builds the padding only when the modifier is applied inside a composition, so
 * getMarginLarge is evaluated at each place that uses this modifier.
 */
private fun Modifier.applyHorizontalPadding(): Modifier {
    return composed {
        padding(
            horizontal = getMarginLarge()
        )
    }
}
