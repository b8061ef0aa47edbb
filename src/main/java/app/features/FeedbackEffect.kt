/*
 * Three effects that the feedback dialog's view model can emit.
 */
package app.features

sealed class FeedbackEffect {
    data object PersistFeedback: FeedbackEffect()
    data object DiscardFeedback: FeedbackEffect()
    data object DismissDialog: FeedbackEffect()
}
