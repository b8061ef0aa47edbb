package app.selderen.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.theme2.GroupAppTheme

/**
 * The line above a booking card: the booking code (PNR) and, beside it, the card's date text
 * (or an empty text when the card has none).
 */
data class SeldeRenHeaderUiModel(
    val pnr: String,
    val date: String,
) {
    companion object {
        /** No booking, no text. */
        fun empty(): SeldeRenHeaderUiModel = SeldeRenHeaderUiModel(pnr = "", date = "")

        /** The header of booking [bookingCode] with [text] (the departure date). */
        operator fun invoke(bookingCode: String, text: String): SeldeRenHeaderUiModel =
            SeldeRenHeaderUiModel(pnr = bookingCode, date = text)
    }
}

/**
 * Shows the header. A tap on the booking code runs onClickPnr (or onHeaderClick); without either
 * the code is not clickable. contentDescription, when given, is read before the code.
 */
@Composable
fun SeldeRenHeader(
    uiModel: SeldeRenHeaderUiModel,
    modifier: Modifier = Modifier,
    onClickPnr: (() -> Unit)? = null,
    onHeaderClick: (() -> Unit)? = null,
    contentDescription: String? = null,
) {
    val onPnr = onClickPnr ?: onHeaderClick
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        var pnrModifier: Modifier = Modifier
        if (onPnr != null) pnrModifier = pnrModifier.clickable { onPnr() }
        if (contentDescription != null) {
            pnrModifier = pnrModifier.semantics { this.contentDescription = "$contentDescription ${uiModel.pnr}" }
        }
        Text(text = uiModel.pnr, modifier = pnrModifier, style = GroupAppTheme.typography.titleMedium)
        if (uiModel.date.isNotEmpty()) {
            Text(text = uiModel.date, style = GroupAppTheme.typography.bodyMedium)
        }
    }
}

/** The header whose booking code copies itself to the clipboard when tapped. */
@Composable
fun SeldeRenHeaderView(
    uiModel: SeldeRenHeaderUiModel,
    onCopyToClipboard: (() -> Unit)? = null,
) = SeldeRenHeader(uiModel = uiModel, onClickPnr = onCopyToClipboard)
