/*
 * Three user actions that the feedback dialog sends to its view model.
 */
package app.features

sealed class FeedbackUiEvent {
    data object OnPersistSelected: FeedbackUiEvent()
    data object OnDiscardSelected: FeedbackUiEvent()
    data object OnClickOutside: FeedbackUiEvent()
}
