/*
 * Maps each dialog user action one-to-one to an effect and keeps no real state.
 */
package app.features

import app.coroutines.DispatcherProvider
import app.res.MviViewModel2

class FeedbackViewModel(
    dispatcherProvider: DispatcherProvider,
): MviViewModel2<Unit, FeedbackUiEvent, Unit, FeedbackEffect>(
    MviViewModel2.ConstantStateProvider(Unit),
    dispatcherProvider.unconfined(),
    dispatcherProvider.main()
) {
    override fun handleUiEvent(uiEvent: FeedbackUiEvent, state: Unit) {
        when (uiEvent) {
            FeedbackUiEvent.OnPersistSelected -> emitEffect(FeedbackEffect.PersistFeedback)
            FeedbackUiEvent.OnDiscardSelected -> emitEffect(FeedbackEffect.DiscardFeedback)
            FeedbackUiEvent.OnClickOutside -> emitEffect(FeedbackEffect.DismissDialog)
        }
    }

    /**
     * This is empty because the state is always Unit, so there is nothing to reduce.
     */
    override fun reduce(event: Unit, state: Unit) {
    }
}
