/*
 * Renders the retrieval Compose screen and wires its proceed button to the presenter's
 * onLoginPrompt.
 */
package app.pnr.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import auth.pnr.PnrRetrievalContent as PnrRetrievalScreenContent

internal class PnrRetrievalContent(
    private val presenter: PnrLoginPresenter,
) {

    @Composable
    internal fun renderContent() {
        // Keyed on presenter, so one callback instance survives recompositions and is replaced
        // only when presenter changes.
        val onProceed = remember(presenter) { PnrProceedFunction(presenter) }
        PnrRetrievalScreenContent(
            onProceedButtonClick = onProceed
        )
    }

}
