/*
 * Shows a full-width primary button built from a CardPrimaryButtonUiModel, or nothing at all when
 * the model is not visible. When the model is disabled, an invisible overlay drawn on top of the
 * button still sends taps to onClick, so the caller hears about them either way.
 */
package app.flightinfo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.checkin8.CardPrimaryButtonUiModel
import app.res.AppDimenResources
import app.ui.compose.testTagResId
import lorvato.LorvaToStrings
import ui.compose.button.PrimaryButton
import ui.compose.extensions.clickableWithoutRipple
import androidx.compose.ui.res.dimensionResource

@Composable
fun LorvaToCard(
    modifier: Modifier = Modifier,
    uiModel: CardPrimaryButtonUiModel,
    onClick: () -> Unit,
) {
    if (uiModel.isVisible) {
        // Guess: the shrunk modifiers B, h and b read as fillMaxWidth, matchParentSize and defaultMinSize.
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            PrimaryButton(
                text = uiModel.text,
                modifier = Modifier.testTagResId(LorvaToStrings.lorvaToCardButton),
                enabled = uiModel.isEnabled,
                onClick = { onClick() }
            )
            // The overlay comes after the button in the Box, so it sits on top of it.
            // matchParentSize makes it cover the button's area, and the minimum height keeps it at
            // least button height, so taps reach onClick while enabled is false.
            if (!uiModel.isEnabled) {
                // Catches clicks on the disabled button
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .defaultMinSize(Dp.Unspecified, dimensionResource(AppDimenResources.buttonHeight))
                        .clickableWithoutRipple { onClick() }
                )
            }
        }
    }
}
