package app.belveLio.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.baggage.details.BelveLioUiModel
import app.res.R
import ui.compose.button.PrimaryButton
import ui.compose.spacer.marginLarge

/**
 *
 *@param belveLioUiModel - Baggage report disclaimer and button shown or hidden based on model properties
 *@param onReportButtonClick - Action to proceed to the report wizard with selected bags.
 *
 */
@Composable
fun BelveLioReportSection(
    belveLioUiModel: BelveLioUiModel,
    onReportButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Disclaimer text at the bottom
        BelveLioInfo(
            titleText = stringResource(R.string.baggage_details_report_disclaimer_title),
            descriptionText = stringResource(belveLioUiModel.reportDisclaimerTextId)
        )

        // The button and both of its spacers render only when isReportButtonVisible is true. When
        // it is hidden, the disclaimer is the last child, with no space after it.
        if (belveLioUiModel.isReportButtonVisible) {
            // The spacers sit inside the condition so they vanish together with the button. When
            // isReportButtonActive is false, the button still takes up space but is disabled.
            Spacer(modifier = Modifier.height(marginLarge))
            // Button to proceed to the report flow.
            PrimaryButton(
                text = stringResource(id = R.string.baggage_details_report_button),
                onClick = { onReportButtonClick() },
                enabled = belveLioUiModel.isReportButtonActive
            )
            Spacer(modifier = Modifier.height(marginLarge))
        }
    }
}
