/*
 * Runs a feedback screen whose state holds two independent slices: a help state for rating a topic
 * and a topic-request state with a notification banner. The reduce method routes each action to
 * the reducer for its slice. The reducers also start side effects: coroutines that enqueue
 * feedback work, and pushDelayed calls that send a follow-up event back through sendEvent after a
 * pause. These delayed events chain into timed sequences, such as a dialog after a topic is picked
 * and a success banner that is shown, hidden, and then reset.
 */
package customerservice.feedback

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.coroutines.CoroutineExceptionHandlers
import app.coroutines.DispatcherProvider
import app.flightstatus.support.SendFeedbackWorkRequestInteractor
import app.logging2.Logger2
import app.logging3.CrashReporter
import app.res.MviViewModel
import feedback.ui.ResultBannerFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Feedback View Model
 */
class FeedbackViewModel(
    private val mapper: ReminderRequestBuilder,
    private val uiMapper: ResultBannerFactory,
    private val dispatcherProvider: DispatcherProvider,
    private val sendFeedbackWorkRequestInteractor: SendFeedbackWorkRequestInteractor,
    private val trackingManager: AnalyticsTracker
) : MviViewModel<FeedbackState, Action, Any>(
    initialState = FeedbackState(),
    eventsDispatcher = dispatcherProvider.unconfined,
    uiDispatcher = dispatcherProvider.main
) {

    init {
        // Sent at construction so the help slice leaves its loading state and starts in the Inline
        // presentation.
        sendEvent(FeedbackAction.Init)
    }

    /**
     * Builds the request from the given state, records the rating in analytics, then enqueues the
     * work on the default dispatcher; enqueue failures are reported rather than thrown.
     */
    private fun performTopicFeedback(state: HelpState) {
        Logger2.logMe("performTopicFeedback: state: $state")
        val dispatcher = dispatcherProvider.defaultDispatcher + CoroutineExceptionHandlers.exceptionHandler
        viewModelScope.launch(dispatcher) {
            val param = mapper.buildRequest(state)

            // A missing rating is tracked as -1, and a comment counts only when the built content
            // is non-empty.
            trackingManager.trackRatingSubmitted(
                rating = param.rating ?: -1,
                withComment = (param.content.isNotEmpty()),
                topics = state.ratings
            )

            try {
                sendFeedbackWorkRequestInteractor.enqueueFeedback(param)
            } catch (e: Throwable) {
                // Cancellation is rethrown so cancelling viewModelScope still stops the coroutine
                // instead of being reported as a crash.
                if (e is CancellationException) {
                    throw e
                }
                CrashReporter.reportException(e)
            }
        }
    }

    /**
     * Same enqueue-and-report path as performTopicFeedback, but it builds the request from a bare
     * topic string and tracks nothing.
     */
    private fun performTopicRequest(topic: String) {
        Logger2.logMe("performTopicRequest: state: $state")
        val dispatcher = dispatcherProvider.defaultDispatcher + CoroutineExceptionHandlers.exceptionHandler
        viewModelScope.launch(dispatcher) {
            val param = mapper.buildTopicRequest(topic)

            try {
                sendFeedbackWorkRequestInteractor.enqueueFeedback(param)
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    throw e
                }
                CrashReporter.reportException(e)
            }
        }
    }

    /**
     * Waits duration milliseconds, then feeds event back into reduce; because it runs in
     * viewModelScope, an event still waiting is dropped once that scope is cancelled.
     */
    private fun pushDelayed(duration: Long, event: Action) {
        val dispatcher = dispatcherProvider.defaultDispatcher + CoroutineExceptionHandlers.exceptionHandler
        viewModelScope.launch(dispatcher) {
            delay(duration)
            sendEvent(event)
        }
    }

    /**
     * Update View State
     */
    private fun reduceViewState(state: HelpState, event: FeedbackAction): HelpState =
        when (event) {
            is FeedbackAction.Init -> state.copy(
                isLoading = false,
                presentation = Presentation.Inline
            )
            is FeedbackAction.Submit -> {
                // Submitting is tracked as the dialog being closed, and the help slice goes back
                // to Inline while loading.
                trackingManager.trackDialogClosed()
                state.copy(
                    isLoading = true,
                    presentation = Presentation.Inline
                )
            }
            is FeedbackAction.RatingChanged -> state.copy(ratings = event.ratings)
            is FeedbackAction.TopicSelected -> run {
                // The dialog is scheduled only from Inline; if the dialog or success banner is
                // already showing, picking a topic just stores it.
                if (state.presentation is Presentation.Inline) {
                    pushDelayed(500L, UiEvent.OnShowDialog)
                }
                state.copy(topic = event.topic)
            }
            is FeedbackAction.CommentChanged -> state.copy(comment = event.comment)
            is FeedbackAction.Confirm -> {

                // the comment is only kept when confirmed and not blank
                val comment = if (event.confirmed && !state.comment.isNullOrBlank()) {
                    state.comment
                } else {
                    null
                }

                // This normalized copy is what gets sent, so an unconfirmed "hi" is submitted with
                // a null comment.
                val updated = state.copy(
                    comment = comment
                )

                // Called before topic and comment are cleared below, so the request still carries
                // them.
                performTopicFeedback(updated)

                // Starts the success sequence: hidden banner now, shown at 500 ms, hidden again
                // 3500 ms later, then reset 500 ms after that, about 4.5 s in total.
                pushDelayed(500L, UiEvent.OnShowSuccess)

                updated.copy(
                    isLoading = true,
                    presentation = Presentation.Success(
                        uiModel = uiMapper.createFeedbackBanner(isVisible = false)
                    ),
                    topic = null,
                    comment = null
                )
            }
            is UiEvent.OnShowInline -> state.copy(
                isLoading = event.visible,
                presentation = Presentation.Inline
            )
            is UiEvent.OnShowDialog -> state.copy(
                isLoading = true,
                presentation = Presentation.Dialog
            )
            is UiEvent.OnShowSuccess -> run {
                // Keeps the visible banner on screen for 3.5 s before hiding it.
                pushDelayed(3500L, UiEvent.OnDismissSuccess)
                state.copy(
                    isLoading = true,
                    presentation = Presentation.Success(
                        uiModel = uiMapper.createFeedbackBanner(isVisible = true)
                    )
                )
            }
            is UiEvent.OnDismissSuccess -> run {
                // Leaves 500 ms for the banner to hide before OnFinishedSuccess resets the help
                // slice to its defaults.
                pushDelayed(500L, UiEvent.OnFinishedSuccess)
                state.copy(
                    isLoading = true,
                    presentation = Presentation.Success(
                        uiModel = uiMapper.createFeedbackBanner(isVisible = false)
                    )
                )
            }
            is UiEvent.OnFinishedSuccess -> HelpState()
            else -> state
        }

    /**
     * Reducer for the topic-request slice; typing, sending and banner dismissal all pass through
     * here.
     */
    private fun reduceBannerState(
        current: TopicRequestState,
        event: TopicAction
    ): TopicRequestState = when (event) {
        is TopicAction.Init -> TopicRequestState()
        is TopicAction.UpdateTopic -> {
            // Error only clears, never appears, while typing: with error true, "" keeps it true
            // and "a" clears it; with error false it stays false.
            current.copy(
                error = if (current.error) event.topic.isBlank() else false,
                topic = event.topic
            )
        }
        is TopicAction.SendTopic -> {
            // A blank topic sends nothing and only raises the error flag.
            if (current.topic.isNotBlank()) {
                performTopicRequest(current.topic)
                pushDelayed(
                    duration = 3_500L,
                    event = BannerEvent.OnDismissBanner
                )
                // After sending, the input is emptied and the request banner shown; the dismissal
                // scheduled above swaps it out 3.5 s later.
                current.copy(
                    error = false,
                    topic = "",
                    notificationBanner = uiMapper.createRequestBanner()
                )
            } else {
                current.copy(error = true)
            }
        }
        is BannerEvent.OnDismissBanner -> run {
            // Dismissal replaces the banner with an empty one rather than clearing the field.
            current.copy(
                notificationBanner = uiMapper.createEmptySuccessBanner()
            )
        }
        else -> current
    }

    /**
     * Reduce [FeedbackState]
     * @param state current state
     * @param event pending action
     * @return updated viewState
     */
    override fun reduce(
        state: FeedbackState,
        event: Action
    ): FeedbackState {
        // With no else branch, this expression compiles only if FeedbackAction and TopicAction
        // cover every Action subtype.
        return when (event) {
            is FeedbackAction -> {
                state.copy(
                    helpState = reduceViewState(state.helpState, event)
                )
            }
            is TopicAction -> {
                state.copy(
                    topicState = reduceBannerState(state.topicState, event)
                )
            }
        }
    }

    /**
     * UI Effects
     *
     * [OnShowInline] -> [Presentation.Inline]
     * [OnShowDialog] -> [Presentation.Dialog]
     * [OnShowSuccess] -> [Presentation.Success], then [OnDismissSuccess]
     * [OnDismissSuccess] -> [Presentation.Success], then [OnFinishedSuccess]
     * [OnFinishedSuccess] -> initial [HelpState]
     */
    private sealed class UiEvent : FeedbackAction.Base() {
        /**
         * Extending FeedbackAction.Base sends these internal events through reduceViewState like
         * any user action.
         */
        data class OnShowInline(val visible: Boolean) : UiEvent()
        data object OnShowDialog : UiEvent()
        data object OnShowSuccess : UiEvent()
        data object OnDismissSuccess : UiEvent()
        data object OnFinishedSuccess : UiEvent()
    }

    /**
     * Extending TopicAction.PendingAction sends this event through reduceBannerState.
     */
    private sealed class BannerEvent : TopicAction.PendingAction() {
        data object OnDismissBanner : BannerEvent()
    }

    companion object
}
