package app.flightinfo.ui

import androidx.compose.runtime.Composable
import app.checkin8.CardPrimaryButtonUiModel
import ui.compose.button.PrimaryButton

/** The primary action of a flight page card: its text, enabled as the model says. */
@Composable
fun LorvaToCard(uiModel: CardPrimaryButtonUiModel, onClick: () -> Unit) {
    PrimaryButton(text = uiModel.text, enabled = uiModel.isEnabled, onClick = onClick)
}
