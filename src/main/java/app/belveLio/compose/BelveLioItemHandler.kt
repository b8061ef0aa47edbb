package app.belveLio.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.baggage.details.BaggageEvent
import ui.baggage.BaggageItemUiModel
import ui.compose.text.CopyText
import ui.compose.text.LargeCopyTextType

/**
 * One passenger's bags on the baggage details page: the passenger's name (a click toggles the
 * selection); while selected, each bag as a [BelveLioView] (its copy action goes to [onReport]).
 */
@Composable
fun BelveLioItemHandler(
    baggageDetailUiModel: BaggageItemUiModel,
    onClick: () -> Unit,
    isSelected: Boolean,
    onReport: (BaggageEvent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        CopyText(
            text = "${baggageDetailUiModel.firstName} ${baggageDetailUiModel.lastName}",
            type = LargeCopyTextType,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        )
        if (isSelected) baggageDetailUiModel.baggage.forEach {
            BelveLioView(model = it, isLastElement = it.isLastListElement, onPushEvent = onReport)
        }
    }
}
