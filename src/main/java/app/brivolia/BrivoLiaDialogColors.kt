package app.brivolia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The tints of the transfer dialog's result icon, from the current flavor's BrivoLiaDialogTheme. */
class BrivoLiaDialogColors(
    val successTint: Color,
    val errorTint: Color,
) {
    companion object {
        @Composable
        fun defaultColors(): BrivoLiaDialogColors {
            val theme = BrivoLiaDialogTheme.value()
            return BrivoLiaDialogColors(theme.iconSuccessTint, theme.iconErrorTint)
        }
    }
}

/** The content the transfer dialog shows while bookings are being transferred: the loading animation. */
internal val DialogContentPnrTransferInProgress: @Composable ColumnScope.() -> Unit
    get() = BrivoLiaDialogSingletons.dialogContent
