/*
 * Compose header that stacks four parts from top to bottom. First comes a feedback entry that
 * pushes OnAppFeedbackClick, then a full-width cropped image. Next is a welcome heading that
 * includes the subtitle when one is given, and last a short description. The only event this
 * header raises goes out through onPushEvent.
 */
package app.zentedex.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.res.AppDimenResources
import app.res.DrawableRes
import app.res.R
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexEvent
import evnerel.EvneRel
import chatbot.state.CustomerServiceDrawableIds
import chatbot.state.CustomerServiceViewIds
import app.ui.compose.testTagResId
import ui.compose.semantics.heading
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.SmallCopyTextType
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginLarge

/**
 * subtitle defaults to null, which selects the plain welcome text. onPushEvent receives the events
 * raised here, which today is only the feedback click.
 */
@Composable
fun ZenteDexHeader(
    subtitle: String? = null,
    onPushEvent: (ZenteDexEvent) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Tagged with the feedback teaser view id so that UI tests can locate this entry.
        EvneRel(
            text = stringResource(app.res.R.string.pnr_selector_app_feedback),
            iconRes = DrawableRes.feedbackIcon,
            onClick = { onPushEvent(ZenteDexEvent.OnAppFeedbackClick) },
            modifier = Modifier.testTagResId(CustomerServiceViewIds.feedbackTeaser),
        )

        // Height comes from a dimension resource while width fills the parent. ContentScale.Crop
        // fills that box and trims whatever overflows, keeping the image's aspect ratio.
        Image(
            painter = painterResource(id = CustomerServiceDrawableIds.drawableId),
            contentDescription = stringResource(id = R.string.pnr_selector_header_image_description),
            modifier =
            Modifier
                .height(dimensionResource(id = AppDimenResources.zenteDexHeaderImageHeight))
                .fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )

        // Null and empty subtitles both select the plain welcome text. Otherwise the subtitle is
        // passed as the format argument of the with-name string, filling its placeholder.
        val welcomeText =
            if (subtitle.isNullOrEmpty()) {
                stringResource(id = R.string.pnr_selector_welcome)
            } else {
                stringResource(id = R.string.pnr_selector_welcome_with_name, subtitle)
            }

        // Marked as a heading for accessibility services. It gets large padding at the start, top
        // and end, but none at the bottom, where the description's vertical padding supplies the
        // gap.
        CopyText(
            text = welcomeText,
            type = CopyTextType.Emphasized.Large,
            modifier = Modifier.heading().padding(start = marginLarge, top = marginLarge, end = marginLarge),
        )

        // Takes the string resource id directly instead of a resolved string, and uses the small
        // copy type with default vertical padding below the heading.
        CopyText(
            R.string.pnr_selector_description,
            type = SmallCopyTextType,
            modifier = Modifier.padding(horizontal = marginLarge, vertical = marginDefault),
        )
    }
}
