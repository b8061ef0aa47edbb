/*
 * Uploads a liveness capture result, plus the selfie taken during the straight-tilt action, to the
 * journey service and reports the outcome to the listener. Callers pass an AggregatedResult to
 * submit, and the list's listener routes each added item to handleItemAdded. That method queues
 * the selfie upload first and then the result upload on a one-thread executor. A failed upload is
 * stored as a retry in pendingActions and cancelAction, which resetCancelAction runs later.
 * Listener callbacks switch to the main dispatcher, and cancel stops all queued work.
 */
package app.liveness

import android.graphics.Bitmap
import app.capture.ObservableList
import app.capture.uploadAggregatedResult
import app.capture.uploadDocument
import app.entry.model.JourneyClient
import app.entry.model.ScanRequestBuilder
import app.scanner.IdScanSdk
import capture.metrics.LivenessMetrics
import com.renvovo.idscan.bento.enterprice.Credentials
import com.wellenix.idfb.liveness.models.ActionType
import com.wellenix.idfb.liveness.models.AggregatedResult
import com.wellenix.mjcs.util.DocumentSubmissionException
import device.MetadataSources
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class LivenessSubmissionHandler(
    private val enterpriseService: JourneyClient,
    private val credentials: Credentials,
    private val journeyId: String,
    private val resultListener: LivenessFragment2.LivenessListener,
) {
    private val dispatcher = Dispatchers.Main
    /**
     * With one thread, launched uploads run in the order they were queued.
     */
    private val executor = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    /**
     * The shared Job lets cancel() stop every coroutine launched on this scope.
     */
    private val scope = executor + Job()

    /**
     * Items stay in this list until their upload succeeds, so a failed upload leaves its item
     * here.
     */
    private val resultFlow: ObservableList<Any> = ObservableList.create()
    /**
     * Each entry resends one failed item and skips preLoadingAction.
     */
    private val pendingActions = mutableListOf<() -> Unit>()

    /**
     * This must be assigned before an aggregated result is uploaded, or reading it throws.
     */
    lateinit var livenessMetadata: LivenessMetrics

    /**
     * Set only after a selfie upload succeeds, so later results do not upload the selfie again.
     */
    private var documentSubmitted = false

    private object NoOpPreLoadingAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpOnSubmitted : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpErrorCallback : (Int, String) -> Unit {
        override fun invoke(p1: Int, p2: String) {}
    }

    private object NoOpCancelAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpCancelReset : () -> Unit {
        override fun invoke() {}
    }

    var preLoadingAction: () -> Unit = NoOpPreLoadingAction

    var onSubmitted: () -> Unit = NoOpOnSubmitted

    var errorCallback: (Int, String) -> Unit = NoOpErrorCallback

    private var cancelAction: () -> Unit = NoOpCancelAction

    private fun createRequest(bitmap: Bitmap): ScanRequestBuilder {
        return ScanRequestBuilder().apply {
            setCredentials(credentials)
            setJourneyId(journeyId)
            addSelfieImage(bitmap)
        }
    }

    private fun deferPendingActions() {
        // The loop runs a copy of the list, so removing each action after it runs does not disturb
        // the iteration.
        cancelAction = {
            val actions = mutableListOf<() -> Unit>()
            actions.addAll(pendingActions)

            for (action in actions) {
                action.invoke()
                pendingActions.remove(action)
            }
        }
    }

    /**
     * The selfie is queued before the result itself, so it is uploaded first on the single thread.
     */
    private fun handleItemAdded(item: Any) {
        IdScanSdk.logDebug(LivenessLogger.tag, "onItemAdded()")
        if (item is AggregatedResult) {
            handleAggregatedResult(item)
        }

        sendItem(item)
    }

    private fun handleAggregatedResult(result: AggregatedResult) {
        if (documentSubmitted) return

        // singleOrNull gives null when there are zero or several TiltStraight actions, and then no
        // selfie is sent.
        val matchingAction = result.actionResultState.singleOrNull { it.action == ActionType.TiltStraight }
        val selfieImage = matchingAction?.actionImage

        if (selfieImage != null) {
            sendItem(selfieImage)
        }
    }

    private fun sendItem(item: Any, executePreLoadingAction: Boolean = true) {
        // This runs on the caller's thread before the upload is queued. Retries pass false, so it
        // runs once per result.
        if (item is AggregatedResult && executePreLoadingAction)
            preLoadingAction()

        // Submissions block the single executor thread, so they run one at a time
        CoroutineScope(scope).launch {
            runBlocking {
                when (item) {
                    is Bitmap -> {
                        try {
                            IdScanSdk.logDebug(LivenessLogger.tag, "submitDocument()")
                            enterpriseService.uploadDocument(createRequest(item)).await()
                            IdScanSdk.logDebug(LivenessLogger.tag, "submitDocument() -> Submitted")

                            resultFlow.remove(item)
                            documentSubmitted = true
                        } catch (e: DocumentSubmissionException) {
                            // A selfie never triggers preLoadingAction, so both stored retries
                            // resend it the same way.
                            pendingActions.add { sendItem(item, false) }
                            cancelAction = { sendItem(item) }

                            withContext(dispatcher) {
                                resultListener.onFailure(e.code, e.message)
                            }
                        }
                    }
                    is AggregatedResult -> {
                        try {
                            IdScanSdk.logDebug(LivenessLogger.tag, "submitLiveness()")

                            // The timer stops and the metrics are published before the upload, so
                            // they cover the capture up to submission.
                            livenessMetadata.stopTimer()
                            MetadataSources.tertiary = livenessMetadata

                            val livenessResult = enterpriseService.uploadAggregatedResult(item, journeyId).await()

                            IdScanSdk.logDebug(LivenessLogger.tag, "submitLiveness() -> Submitted")
                            withContext(dispatcher) {
                                resultListener.onSuccess(livenessResult)
                            }
                            resultFlow.remove(item)
                        } catch (e: DocumentSubmissionException) {
                            withContext(dispatcher) {
                                resultListener.onFailure(e.code, e.message)
                            }

                            pendingActions.add { sendItem(item, false) }
                            cancelAction = { sendItem(item) }
                            // This replaces the single retry with one that replays every pending
                            // retry, including earlier failed selfies.
                            deferPendingActions()

                            withContext(dispatcher) {
                                errorCallback(e.code, e.message)
                            }
                        } finally {
                            // This runs on the main thread after either a success or a failure.
                            withContext(dispatcher) {
                                onSubmitted()
                            }
                        }
                    }
                }
            }
        }
    }

    fun submit(result: AggregatedResult) {
        resultFlow.add(result)
    }

    fun cancel() {
        scope.cancel()
        // Closing the executor shuts down its thread once the scope is cancelled.
        executor.close()
    }

    fun resetCancelAction() {
        // The stored retry runs once, then becomes a no-op, so a second call does nothing.
        cancelAction.invoke()
        cancelAction = NoOpCancelReset
    }

    init {
        // This is registered in init, after the fields are set, so every later add reaches
        // handleItemAdded.
        resultFlow.setListener(::handleItemAdded)
    }
}
