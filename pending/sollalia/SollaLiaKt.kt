/*
 * Draws a centered vertical block on a themed background: first the routing segments, then a gap,
 * then the operated-by segments, then a bottom gap. All colors and text styles come from the
 * flavor-specific SollaLiaTheme, and all spacing comes from dimension resources. Both texts carry
 * test tags so UI tests can locate them.
 */
package sollalia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.res.AppDimenResources
import app.ui.compose.testTagResId
import app.compose.annotatedtext.AnnotatedText
import lorvato.LorvaToStrings

@Composable
internal fun SollaLia(
    modifier: Modifier = Modifier,
    uiModel: SollaLiaUiModel,
) {
    // Reading the theme picks it from the app flavor, and an unrecognized flavor throws here,
    // before anything is drawn.
    val theme: SollaLiaTheme = SollaLiaTheme.value

    // Background comes before padding in the chain, so the color also fills the horizontal padding
    // area and not just the inset content.
    Column(
        modifier = modifier.background(color = theme.backgroundColor)
            .padding(horizontal = dimensionResource(AppDimenResources.horizontalPadding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The selected style is a copy of the indicator style with only the color swapped, so
        // selected and unselected segments keep the same font and size.
        AnnotatedText(
            annotatedSegments = uiModel.routingItems,
            textStyle = theme.indicatorTextStyle,
            selectedTextStyle = theme.indicatorTextStyle.copy(color = theme.selectedColor),
            modifier = Modifier.testTagResId(LorvaToStrings.routingItemsTestTag),
        )

        Spacer(Modifier.height(dimensionResource(AppDimenResources.textSpacing)))

        AnnotatedText(
            annotatedSegments = uiModel.operatedByText,
            textStyle = theme.operatedByTextStyle,
            modifier = Modifier.testTagResId(LorvaToStrings.operatedByTestTag),
        )

        // This gap is separate from the text spacing above, so the two can be tuned independently
        // through their own resources.
        Spacer(Modifier.height(dimensionResource(AppDimenResources.bottomSpacing)))
    }
}
