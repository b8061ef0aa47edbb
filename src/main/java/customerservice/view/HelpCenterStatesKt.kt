/*
 * Three composables draw the help center's feedback banner, full-screen error and loading states.
 * Each one tags its root modifier with a CustomerServiceViewIds id through TestTagModifiers, so
 * tests can find it by that id. User input leaves these functions only as CustomerServiceEvent
 * values passed to the caller's onPushEvent callback. The banner sends OnAppFeedbackClick, and the
 * error view forwards whatever actions its HelpCenterErrorUiModel carries. The loading view takes
 * no input and sends no events.
 */
package customerservice.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.helpcenter.HelpCenterErrorUiModel
import app.information.ErrorHolder
import app.information.HolderType
import app.lottie.FullScreenLoadingAnimation
import app.res.DrawableIds
import app.res.ResourceIds
import app.ui.compose.TestTagModifiers
import chatbot.state.CustomerServiceViewIds
import com.ixlelia.lhgroupapp.customerService.CustomerServiceEvent
import evnerel.EvneRel
import ui.compose.spacer.getMarginXSmall

@Composable
internal fun HelpCenterAppFeedbackBanner(onPushEvent: (CustomerServiceEvent) -> Unit) {
    // The bottom padding is set before tagging, so the tagged modifier already includes the
    // extra-small margin.
    val modifier = TestTagModifiers.testTagResId(
        Modifier.padding(bottom = getMarginXSmall()),
        CustomerServiceViewIds.helpCenterAppFeedbackBannerViewId
    )

    // Passes four arguments by position: the resolved banner string, the banner drawable id, a
    // click callback and the tagged modifier.
    EvneRel(
        stringResource(ResourceIds.appFeedbackBannerTextId),
        DrawableIds.appFeedbackBannerIconId,
        { onPushEvent(CustomerServiceEvent.OnAppFeedbackClick) },
        modifier,
    )
}

@Composable
internal fun HelpCenterError(model: HelpCenterErrorUiModel, onPushEvent: (CustomerServiceEvent) -> Unit) {
    val modifier = TestTagModifiers.testTagResId(
        Modifier,
        CustomerServiceViewIds.helpCenterLoadingErrorViewId
    )

    ErrorHolder(
        titleRes = model.title,
        messageRes = model.description,
        onPrimaryClick = model.primaryAction?.let { { onPushEvent(it) } },
        onSecondaryClick = model.secondaryAction?.let { { onPushEvent(it) } },
        holderType = HolderType.FULL_SCREEN,
        modifier = modifier,
    )
}

@Composable
internal fun HelpCenterLoading() {
    // The content description comes from the loading message string, so the animation has spoken
    // text for accessibility.
    FullScreenLoadingAnimation(
        modifier = TestTagModifiers.testTagResId(
            Modifier,
            CustomerServiceViewIds.helpCenterLoadingViewId
        ),
        contentDescription = stringResource(
            ResourceIds.loadingMessageId
        )
    )
}
