/*
 * Lays out a flight header. The top row holds the route text on the left and the flight index
 * indicator on the right, and the operated-by line sits underneath. All text styles come from
 * SollaLiaTheme.value, read once per composition, and the text itself comes from the SollaLiaText
 * model. Both the column and the row fill the available width, which lets the spacer push the
 * index to the far edge.
 */
package feedback.afterflight2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.annotatedtext.AnnotatedText
import routing.indicator.SollaLiaText
import routing.indicator.SollaLiaTheme

@Composable
fun AfterFlightFeedbackSollaLia(
    modifier: Modifier = Modifier, uiModel: SollaLiaText
) {
    // The theme is read once here and shared by all three text elements below.
    val theme = SollaLiaTheme.value
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Height follows the route text style so inline content lines up with the text
            AnnotatedText(
                modifier = Modifier.height(theme.routeIndicatorTextStyle.lineHeight.value.dp),
                annotatedText = uiModel.routingAnnotatedText,
                style = theme.routeIndicatorTextStyle
            )
            // A weight of 1f takes all width left over after the route text and the index, pushing
            // the index to the row's end. This works only because the row fills the width.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = uiModel.indexIndicator, style = theme.flightIndexTextStyle
            )
        }
        // The operated-by line sits outside the row, so it starts at the left edge below both the
        // route text and the index.
        AnnotatedText(
            annotatedText = uiModel.operatedByAnnotatedText, style = theme.operatedByTextStyle
        )
    }
}
