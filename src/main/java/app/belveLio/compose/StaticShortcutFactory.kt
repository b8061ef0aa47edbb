package app.belveLio.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.baggage.details.BaggageEvent
import app.res.R
import ui.compose.button.SecondaryButton

/** The shortcuts at the bottom of the baggage details page. */
object StaticShortcutFactory {

    /** "Contact": opens help and feedback. */
    @Composable
    fun ContactUsShortcut(onEvent: (BaggageEvent) -> Unit) =
        SecondaryButton(text = stringResource(R.string.contact), onClick = { onEvent(BaggageEvent.HelpAndFeedbackClick) })
}
