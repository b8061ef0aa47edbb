/*
 * Runs the dialog's state machine, where reduce turns each DialogEvent into a new DialogState. As
 * side effects, it starts the redirect check, emits Navigate or DismissDialog actions and reports
 * tracking. The check runs in a coroutine, and its result, or any exception through the handler,
 * comes back through sendEvent as OnRedirectConditionCheckDone. OnViewDataUpdated must come before
 * Init, a retry or a user dismissal, because those read viewData with !!.
 */
package app.messagecenter.dialog

import androidx.lifecycle.viewModelScope
import app.bound.RedirectConditionChecker
import app.bound.RedirectConditionChecker.FailureCause.DATA_DOWNLOAD_FAILED
import app.bound.RedirectConditionChecker.Result.Fail
import app.coroutines.DispatcherProvider
import app.messagecenter.RedirectData
import app.messagecenter.RedirectData.AllFlightsRedirectData
import app.messagecenter.dialog.DialogAction.DismissDialog
import app.messagecenter.dialog.DialogAction.Navigate
import app.messagecenter.dialog.DialogEvent.Init
import app.messagecenter.dialog.DialogEvent.OnCloseClicked
import app.messagecenter.dialog.DialogEvent.OnDismissedAutomatically
import app.messagecenter.dialog.DialogEvent.OnDismissedByUser
import app.messagecenter.dialog.DialogEvent.OnPrimaryButtonClicked
import app.messagecenter.dialog.DialogEvent.OnSecondaryButtonClicked
import app.messagecenter.dialog.DialogEvent.OnViewDataUpdated
import app.messagecenter2.AncillarySubtitleMapper
import app.messagecenter2.AncillaryTitleMapper
import app.res.MviViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notification.tracking.NotificationTracker

class MessageCenterDialogViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val conditionChecker: RedirectConditionChecker,
    private val primaryButtonTextMapper: AncillaryTitleMapper,
    private val secondaryButtonTextMapper: AncillarySubtitleMapper,
    private val messageCenterTrackingManager: NotificationTracker
) : MviViewModel<DialogState, DialogEvent, DialogAction>(
    DialogState(),
    dispatcherProvider.unconfined,
    dispatcherProvider.main
) {

    /**
     * Holds the jobs of redirect checks started here. A finished job stays in the list until a
     * dismissal cancels and clears them all; cancelling a finished job has no effect.
     */
    private val pendingJobs = mutableListOf<Job>()

    override fun reduce(
        state: DialogState,
        event: DialogEvent
    ): DialogState = when (event) {
        is OnViewDataUpdated -> {
            // Both button labels are derived from the notification type of the redirect target.
            val notificationType = event.viewData.redirectData.notificationType

            state.copy(
                viewData = event.viewData,
                primaryButtonText = primaryButtonTextMapper.getTitle(
                    type = notificationType
                ),
                secondaryButtonText = secondaryButtonTextMapper.getSubtitle(
                    type = notificationType
                )
            )
        }

        is Init -> {
            // The check starts before the loading state is returned, and its result arrives later
            // as a separate event.
            runRedirectConditionChecker(state.viewData!!.redirectData)

            // Init sets isLoading true. A later Fail(DATA_DOWNLOAD_FAILED) result gives isLoading
            // false, hasDataLoadingError true and canRedirect false, while a Success gives
            // canRedirect true.
            state.copy(
                isLoading = true,
                hasDataLoadingError = false,
                canRedirect = false
            )
        }

        is OnRedirectConditionCheckDone ->
            state.copy(
                isLoading = false,
                hasDataLoadingError = event.isDownloadFailed,
                canRedirect = event.isIgnored
            )

        is OnPrimaryButtonClicked -> {
            // Reports the notification type as a string, then navigates to this message's own
            // redirect target.
            messageCenterTrackingManager.trackNotificationDismissed(
                notificationType = event.viewData.type.toString(),
            )

            emitEffect(Navigate(event.viewData.redirectData))
            state
        }

        is OnSecondaryButtonClicked -> {
            // With a loading error, this click is a retry that resets to the same loading state as
            // Init. Otherwise it opens the all-flights target.
            if (event.hasDataLoadingError) {
                runRedirectConditionChecker(state.viewData!!.redirectData)
                state.copy(
                    isLoading = true,
                    hasDataLoadingError = false,
                    canRedirect = false
                )
            } else {
                emitEffect(Navigate(AllFlightsRedirectData))
                state
            }
        }

        is OnCloseClicked -> {
            // Closing only emits DismissDialog; pending checks are cancelled only by the two
            // dismissal events.
            emitEffect(DismissDialog)
            state
        }

        is OnDismissedByUser -> {
            messageCenterTrackingManager.trackNotificationShown(
                notificationType = state.viewData!!.type.toString(),
            )

            // Cancels any check still in flight; a user dismissal also reports tracking first.
            cancelPendingJobs()
            state
        }

        is OnDismissedAutomatically -> {
            cancelPendingJobs()
            state
        }

        else -> state
    }

    /**
     * Launches on the default dispatcher with the error handler, so a throwing evaluate still ends
     * loading. The job is recorded so a dismissal can cancel it.
     */
    private fun runRedirectConditionChecker(redirectData: RedirectData) {
        val job = viewModelScope.launch(
            context = dispatcherProvider.defaultDispatcher + exceptionHandler
        ) {
            val result = conditionChecker.evaluate(redirectData)
            sendEvent(OnRedirectConditionCheckDone(result))
        }
        addPendingJob(job)
    }

    private fun addPendingJob(job: Job) {
        pendingJobs.add(job)
    }

    private fun cancelPendingJobs() {
        pendingJobs.forEach { it.cancel() }
        pendingJobs.clear()
    }

    /**
     * Declared inner so it can send events into this view model. It turns any uncaught exception
     * from the check into a DATA_DOWNLOAD_FAILED result, which the reducer shows as a loading
     * error with a retry button.
     */
    private inner class CoroutineErrorHandler :
        AbstractCoroutineContextElement(key = CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("CoroutineExceptionHandler got $exception")
            sendEvent(OnRedirectConditionCheckDone(Fail(DATA_DOWNLOAD_FAILED)))
        }
    }

    private val exceptionHandler = CoroutineErrorHandler()
}
