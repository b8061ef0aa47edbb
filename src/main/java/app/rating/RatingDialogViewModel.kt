/*
 * Drives the rating dialog as an MVI reducer: every input, user event or internal effect, goes
 * through sendEvent into reduce, which returns the next state and may queue further effects.
 * OnInit resets state and launches an eligibility check that later sends OnShow. On submit, a
 * missing rating sends DismissDialog, which raises the error flag. A present rating sends
 * SubmitRating, which tracks, stores and maybe requests a store review, then sends FinishDialog,
 * which hides the dialog and locks the trigger for a year. Closing locks it for three months
 * instead. Storage, tracking and review work run in viewModelScope on the default dispatcher.
 */
package app.rating

import androidx.lifecycle.viewModelScope
import app.coroutines.DispatcherProvider
import app.feedback.model.FeedbackModel
import feedback.repository.FeedbackRepository
import app.flightstatus.support.SendFeedbackWorkRequestInteractor
import app.logging.Logger2
import app.logging3.CrashReporter
import app.res.MviViewModel
import app.rating.State as RatingDialogState
import app.trip2.DepartureDateStore
import datetime.DateProvider
import feedback3.FeedbackGroup
import java.util.UUID
import kotlinx.coroutines.launch

class RatingDialogViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val feedbackRepository: FeedbackRepository,
    private val sendFeedbackWorkRequestInteractor: SendFeedbackWorkRequestInteractor,
    private val ratingDialogPreferences: DepartureDateStore,
    private val inAppReviewManager: InAppReviewLauncher,
    private val currentDateTimeProvider: DateProvider,
    private val isRatingDialogAllowedChecker: IsRatingDialogAllowedChecker,
    private val trackingManager: RatingTracker,
) : MviViewModel<RatingDialogState, RatingEvent, Any>(
    initialState = RatingDialogState(),
    eventsDispatcher = dispatcherProvider.unconfined(),
    uiDispatcher = dispatcherProvider.main(),
) {

    private fun processRating(state: RatingDialogState) {
        Logger2.log("processRating: rating: ${state.rating}")

        // Send analytics
        viewModelScope.launch(dispatcherProvider.defaultDispatcher()) {
            trackingManager.trackStarRating(state.rating.toString())

            // Only 4 or 5 stars ask for the in-app review; a rating of 3 is still tracked and
            // saved.
            if (state.rating in 4..5) {
                // Show Google Rating Dialog
                inAppReviewManager.requestReview()
            }

            // Nothing is stored when the state has no trigger, because createFeedback then returns
            // null.
            createFeedback(state)?.let {
                //save rating in db
                onSaveRating(it)
            }
        }
    }

    /**
     * The check runs off the main thread and feeds its answer back through the event pipeline as
     * OnShow, so the visibility change is applied by reduce.
     */
    private fun performRatingTriggerCheck(event: RatingEvent.OnInit) {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher()) {
            val allowed = isRatingDialogAllowedChecker.isRatingDialogAllowed(event.trigger)
            sendEvent(ViewModelEffect.OnShow(allowed))
        }
    }

    private fun nextYearDate(): String = currentDateTimeProvider.now.plusYears(1).toString()
    private fun threeMonthsLater(): String = currentDateTimeProvider.now.plusMonths(3).toString()

    /**
     * Builds one ratings-group record with a fresh random UUID and the trigger name as its only
     * category, marked ready to send.
     */
    private fun createFeedback(state: RatingDialogState): FeedbackModel? {
        val now = currentDateTimeProvider.now

        val feedback = state.trigger?.let { triggerName ->
            FeedbackModel(
                id = UUID.randomUUID().toString(),
                name = FeedbackGroup.FEEDBACK_RATINGS.value,
                date = now,
                rating = state.rating,
                category = listOf(triggerName.name),
                readyToSend = true,
            )
        }
        return feedback
    }

    /**
     * Stores a lock date three months from now under the trigger's name, so the dialog for that
     * stage stays blocked until then.
     */
    private fun onDismissDialog(state: RatingDialogState) {
        state.trigger?.let {
            // Disable this dialog for this trigger for the next three months
            val threeMonthsLater = threeMonthsLater()
            Logger2.log("onDismissDialog: Rating Dialog for ${state.trigger} is blocked until $threeMonthsLater.")
            viewModelScope.launch(dispatcherProvider.defaultDispatcher()) {
                ratingDialogPreferences.saveDate(
                    state.trigger.name,
                    threeMonthsLater
                )
            } ?: let { Logger2.log("onDismissDialog() - Unable to lock the trigger as no trigger has been set.") }
        } ?: let { Logger2.log("onDismissDialog() - Unable to lock the trigger as no trigger has been set.") }

        // Send tracking
        trackingManager.trackSubmit()
    }

    /**
     * Same as the dismiss path but the lock date is one year ahead, used after a rating was
     * submitted.
     */
    private fun onFinishDialog(state: RatingDialogState) {
        state.trigger?.let {
            // Disable this dialog to show up again
            val nextYearDate = nextYearDate()
            Logger2.log("onDismissDialog: Rating Dialog for ${state.trigger} is blocked until $nextYearDate.")
            viewModelScope.launch(dispatcherProvider.defaultDispatcher()) {
                ratingDialogPreferences.saveDate(state.trigger.name, nextYearDate)
            } ?: let { Logger2.log("onDismissDialog() - Unable to lock the trigger as no trigger has been set.") }
        } ?: let { Logger2.log("onDismissDialog() - Unable to lock the trigger as no trigger has been set.") }

        // Send tracking
        trackingManager.trackSubmit()
    }

    /**
     * Any failure while storing or cancelling is reported to CrashReporter instead of propagating
     * out of the launching coroutine.
     */
    private suspend fun onSaveRating(feedback: FeedbackModel) {
        runCatching {
            // Store rating
            feedbackRepository.submitFeedback(feedback)

            // Reached only if submitFeedback did not throw.
            sendFeedbackWorkRequestInteractor.cancel()
        }.onFailure {
            CrashReporter.reportException(it)
        }
    }

    override fun reduce(
        previousState: RatingDialogState,
        event: RatingEvent
    ): RatingDialogState {
        return when (event) {
            is RatingEvent.OnInit -> {
                // The check is launched before the new state is returned. All fields except the
                // trigger fall back to the State defaults, so an earlier rating or error flag is
                // discarded.
                performRatingTriggerCheck(event)
                RatingDialogState(trigger = event.trigger)
            }
            is ViewModelEffect.OnShow -> {
                // Send analytics
                if (event.visible) {
                    trackingManager.trackPromptShown()
                }
                // Showing or hiding always clears any earlier validation error.
                previousState.copy(visible = event.visible, showError = false)
            }
            is RatingEvent.OnSelect ->
                previousState.copy(rating = event.rating)
            is RatingEvent.OnSubmit -> {
                // Submit leaves the state unchanged and only routes to a follow-up effect: with no
                // rating the dialog stays open with an error, otherwise the rating is processed.
                sendEvent(
                    when (previousState.rating) {
                        null -> ViewModelEffect.DismissDialog
                        else -> ViewModelEffect.SubmitRating
                    }
                )
                previousState
            }
            ViewModelEffect.SubmitRating -> {
                // processRating reads the rating and trigger from previousState and works
                // asynchronously; FinishDialog is queued right after and will hide the dialog.
                processRating(previousState)
                sendEvent(ViewModelEffect.FinishDialog)
                previousState.copy(showError = false)
            }
            ViewModelEffect.DismissDialog -> {
                // Send tracking
                trackingManager.trackDismiss()
                // The dialog stays visible; only the error flag is set so the user can pick a
                // rating.
                previousState.copy(showError = true)
            }
            is RatingEvent.OnClose -> {
                onDismissDialog(previousState)
                previousState.copy(visible = false)
            }
            ViewModelEffect.FinishDialog -> {
                onFinishDialog(previousState)
                previousState.copy(visible = false)
            }
            else -> previousState
        }
    }

    companion object {}

    /**
     * The effects extend the event base type, so internal follow-ups travel through the same
     * sendEvent and reduce path as user events.
     */
    open class ViewModelEffect : RatingEvent.RatingEventBase() {
        object FinishDialog : ViewModelEffect()

        object DismissDialog : ViewModelEffect()

        object SubmitRating : ViewModelEffect()

        data class OnShow(val visible: Boolean = true) : ViewModelEffect()
    }
}
