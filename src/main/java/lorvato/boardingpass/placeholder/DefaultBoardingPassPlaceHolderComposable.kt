/*
 * Lays out the boarding pass placeholder as a top-aligned column with an optional error icon, a
 * title, a subtitle, a loading animation and an optional button, each driven by flags on the ui
 * model. The style supplies typography and alignment, and spacing comes from shared dimension
 * resources. Clicking the button passes the current ui model to actions.callback.
 */
package lorvato.boardingpass.placeholder

import app.res.AppDimenResources
import designsystem.TestTags
import app.boardingpass.model.BoardingPassStatusUiModel
import ui.compose.button.PrimaryButton
import app.ui.compose.DefaultLottieAnimation
import app.ui.compose.testTagResId
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DefaultBoardingPassPlaceHolderComposable(
    uiModel: BoardingPassStatusUiModel,
    actions: BoardingPassActions,
    style: BoardingPassPlaceHolderStyle
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The icon is hidden while loading, so a model that is both in error and loading shows the
        // animation without the icon.
        if (uiModel.hasError && !uiModel.isLoading) {
            DrawErrorIcon(uiModel.iconRes, style.horizontalIconArrangement)
        }
        // The alignment is computed once, so the title and subtitle always share it.
        val textAlignment = resolveTextSpacing(uiModel, style)
        // The title passes 8dp, which DrawText applies below it as a gap before the subtitle. The
        // subtitle uses the 0dp default.
        DrawText(
            uiModel.title,
            style.titleStyle,
            TestTags.placeholderTitle,
            textAlignment,
            8.dp
        )
        DrawText(
            uiModel.subtitle,
            style.subtitleStyle,
            TestTags.placeholderSubtitle,
            textAlignment)
        // The animation is centered horizontally whatever the style's alignment is.
        if (uiModel.isLoading) {
            DefaultLottieAnimation(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentSize()
                    .padding(top = dimensionResource(id = AppDimenResources.spacingMedium))
            )
        }
        // Button visibility depends only on showButton and not on the loading or error flags.
        if (uiModel.showButton) {
            // The callback is read at click time, so a handler set later on the same actions
            // object still takes effect. A null callback makes the click a no-op.
            PrimaryButton(
                text = uiModel.buttonText,
                modifier =
                createButtonModifier(
                    Modifier.padding(top = dimensionResource(AppDimenResources.spacingMedium)),
                    TestTags.placeholderButton
                ),
                onClick = { actions.callback?.invoke(uiModel) }
            )
        }
    }
}

/**
 * Draws the icon as an iconSize square in a full-width row padded by spacingMedium at start, end
 * and bottom. The arrangement decides where the icon sits horizontally.
 */
@Composable
private fun DrawErrorIcon(iconRes: Int, horizontalArrangement: Arrangement.Horizontal) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                PaddingValues(
                    start = dimensionResource(id = AppDimenResources.spacingMedium),
                    end = dimensionResource(id = AppDimenResources.spacingMedium),
                    bottom = dimensionResource(id = AppDimenResources.spacingMedium)
                )
            ),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "Error icon",
            modifier = Modifier
                .width(dimensionResource(id = AppDimenResources.iconSize))
                .height(dimensionResource(id = AppDimenResources.iconSize)),
        )
    }
}

/**
 * Draws full-width text with spacingMedium at start and end, and applies the topPadding value as
 * padding below the text.
 */
@Composable
private fun DrawText(
    s: String?,
    t: TextStyle,
    testTagRes: Int,
    fontRes: TextAlign,
    topPadding: Dp = 0.dp,
) {
    // Null or empty text emits nothing, including no padding, so a missing title or subtitle takes
    // no space.
    if (!s.isNullOrEmpty()) {
        Text(
            text = s,
            modifier = Modifier
                .fillMaxWidth()
                .testTagResId(testTagRes)
                .padding(
                    start = dimensionResource(id = AppDimenResources.spacingMedium),
                    end = dimensionResource(id = AppDimenResources.spacingMedium),
                    bottom = topPadding
                ),
            textAlign = fontRes,
            style = t
        )
    }
}

// While loading, the texts are always centered.
private fun resolveTextSpacing(
    uiModel: BoardingPassStatusUiModel,
    style: BoardingPassPlaceHolderStyle
) =
    if (uiModel.isLoading) TextAlign.Center else style.horizontalTextArrangement

/**
 * Uses composed because dimensionResource must be read inside a composition. The result keeps the
 * given modifier, with its top spacing, first, followed by the test tag and then the start, end
 * and bottom button padding.
 */
private fun createButtonModifier(modifier: Modifier, testTagRes: Int) =
    modifier.composed {
        testTagResId(testTagRes)
            .padding(
                PaddingValues(
                    start = dimensionResource(id = AppDimenResources.buttonHorizontalPadding),
                    end = dimensionResource(id = AppDimenResources.buttonHorizontalPadding),
                    bottom = dimensionResource(id = AppDimenResources.buttonBottomPadding)
                )
            )
    }
