/*
 * Drives an identity-capture journey one required step at a time. It turns the current Action into
 * a camera scan, a liveness run, an NFC read, a data-checks form or a final journey fetch. It
 * sends captured images or data through EnterpriseService, and the server response decides the
 * next Action. Camera frames go to a FrameAnalyser, and its callbacks run quality checks and, once
 * a document is recognised, start an upload after a pause. Each network call is stored in
 * retryAction as a closure so a dialog can send the same request again. Shared flags (uploading,
 * captured, errorShown, documentRecognised, enabled) decide which callbacks act, start() begins
 * the flow, and destroy() cancels every coroutine launched on uiContext.
 */
package app.scan.ui

import performer.FrameData as Frame
import performer.FrameAnalyser
import performer.Processable as FrameAnalysisListener
import android.content.SharedPreferences
import android.graphics.Bitmap
import network.callbacks.ListCallback as ListListener
import network.callbacks.ResponseCallback as ResultListener
import com.gbgplc.idscan.ozone.error.OzoneErrorCode
import com.renvovo.idscan.bento.enterprice.data.RequestDataChecks
import com.renvovo.idscan.bento.enterprice.listeners.OnGetJourneyListener
import com.renvovo.idscan.bento.enterprice.response.ResponseJourney
import com.wellenix.ides.Document
import com.wellenix.mjcs.MjcsEventService
import com.wellenix.mjcs.customerJourney.CustomerJourneyConfig
import com.wellenix.mjcs.scanner.ScannerError
import com.wellenix.mjcs.util.ScannerType
import app.scanner.DocumentCheck
import app.scanner.Logger
import app.scanner.OverlayMessageType
import core.Strings
import app.liveness.LivenessFragment2
import app.entry.model.result.DocumentType as Action
import app.entry.action.AttemptState
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import capture.metrics.CaptureMetadata
import device.MetadataSources
import ozone.nfc.ErrorInfo
import ozone.nfc.OzoneNfcFlow as NfcFlow
import app.capture.DocumentExtractor
import app.capture.DocumentQualityChecker
import app.capture.QualityCheckErrorHandler
import app.entry.model.JourneyClient as EnterpriseService
import app.entry.model.ScanRequestBuilder
import app.entry.model.UploadCallback as UploadListener
import app.entry.model.EntryResponse as UploadResponse
import identity.scanner.CropType

/**
 * Parent manager for all user journey related objects and methods.
 * This class is responsible for handling user actions, journey state, and communication with the server.
 */
class CustomerJourney(
    private val mView: ScanScreen,
    private val enterpriseService: EnterpriseService,
    private val preferences: SharedPreferences,
    private val config: CustomerJourneyConfig,
    private val navigator: ScanNavigator?,
    private val mjcsMetadata: CaptureMetadata,
) : ScanView, FrameAnalysisListener {

    companion object {
        /**
         * TAG is the class's simple name and serves as the log tag for the Logger calls in this
         * class.
         */
        fun getTag(): String = TAG
        private val TAG = CustomerJourney::class.java.simpleName
    }

    /**
     * Passed as the cancel callback to showDialog by uploadLatestRequest and by the Complete step,
     * so skipping that dialog ends the journey with error code 4.
     */
    private inner class UserExitCallback(private val journey: CustomerJourney) : () -> Unit {
        override fun invoke() {
            journey.exitJourney()
        }
    }

    /**
     * Used as the hideDialogAction when liveness completes, so the view moves on as soon as the
     * follow-up dialog is shown.
     */
    private inner class ShowNextCallback(private val journey: CustomerJourney) : () -> Unit {
        override fun invoke() {
            journey.mView.showNext()
        }
    }

    /**
     * Close callback for a queued quality error: it turns the capture button back on, which
     * onPictureTaken turns off for document scans.
     */
    private inner class QualityCloseCallback(private val journey: CustomerJourney) : () -> Unit {
        override fun invoke() {
            journey.mView.setCaptureEnabled(true)
        }
    }

    /**
     * In this class showSuccess follows each progress overlay, so passing this as hideDialogAction
     * clears the progress state once a dialog has taken over.
     */
    private inner class ResetProgressCallback(private val journey: CustomerJourney) : () -> Unit {
        override fun invoke() {
            journey.mView.showSuccess()
        }
    }

    /**
     * Quality states are shown only before recognition, so a late quality result does not replace
     * the recognised-document screen.
     */
    private inner class QualityCheckCallback(private val journey: CustomerJourney) : Function1<DocumentCheck.CheckEntry, Unit> {
        override fun invoke(state: DocumentCheck.CheckEntry) {
            if (!journey.documentRecognised) {
                journey.mView.showQualityState(state)
            }
        }
    }

    /**
     * Same guard as QualityCheckCallback: after recognition the retry does not dismiss whatever
     * dialog the upload has opened.
     */
    private inner class QualityRetryCallback(private val journey: CustomerJourney) : () -> Unit {
        override fun invoke() {
            if (!journey.documentRecognised) {
                journey.mView.dismissDialog()
            }
        }
    }

    /**
     * Turns a recognised document into an upload. It runs on uiContext, so destroy() cancels it,
     * even during the pause.
     */
    private inner class DocumentRecognisedTask(
        private val document: Document,
        private val journey: CustomerJourney,
    ) {
        fun run() {
            CoroutineScope(journey.uiContext).launch {
                // enabled is set to false a few lines below, so a second recognised frame that
                // arrives during the 2000 ms pause returns here and does not start a second
                // upload.
                if (!document.isRecognised || !journey.enabled) {
                    return@launch
                }

                // Disabling scanning clears queued quality errors and cancels the analyser before
                // any other state changes.
                journey.setScanningEnabled(false)
                journey.documentRecognised = true
                // A document with no type is recorded with an empty type string.
                journey.getMetadata().setDocumentType(document.type ?: "")
                journey.getMetadata().stopSmartCapture()

                journey.mView.showDocumentRecognised()
                // The pause suspends the coroutine without blocking the main thread, which leaves
                // showDocumentRecognised visible for two seconds.
                delay(2000)
                val bitmap = document.documentImage
                // With no document image, retryAction becomes null, and uploadLatestRequest then
                // only runs its dialog or progress step without sending anything.
                journey.retryAction = if (bitmap != null) journey.createUploadRequest(bitmap) else null
                journey.uploadLatestRequest()
            }
        }
    }

    /**
     * Queues a quality error message with three callbacks: one shows the state, one dismisses the
     * dialog on retry, and one re-enables capture on close.
     */
    private inner class DocumentQualityErrorTask(
        private val message: String,
        private val journey: CustomerJourney,
    ) {
        fun run() {
            QualityCheckErrorHandler.enqueueError(
                message,
                QualityCheckCallback(journey),
                QualityRetryCallback(journey),
                QualityCloseCallback(journey),
            )
        }
    }

    /**
     * Set by start() and reported by isRunning(); nothing in this class clears it.
     */
    private var running = false
    /**
     * True after onPictureTaken and reset by runCamera; createUploadRequest reads it to choose the
     * extracted flag.
     */
    private var manualCapture = false
    /**
     * True from uploadLatestRequest until a response is handled or processAction runs. While it is
     * true, manual pictures are ignored, frame results are not checked, and back navigates away.
     */
    private var uploading = false
    /**
     * True once an image has been shown or is being processed. Back then re-runs the current
     * action instead of leaving, and frame results are ignored.
     */
    private var captured = false
    /**
     * Set while liveness runs and cleared by the next runCamera.
     */
    private var waitingForAction = false
    /**
     * Set by upload and journey errors. retryUpload acts only while this is true and clears it
     * after re-sending.
     */
    private var errorShown = false
    /**
     * The pending network call. uploadLatestRequest invokes it, and keeping it lets a retry send
     * the very same request again.
     */
    private var retryAction: (() -> Unit)? = null
    /**
     * Holds the last accepted server response. The Liveness and Nfc branches of processAction read
     * it directly, so those actions need a response to have arrived first.
     */
    private lateinit var mLatestServerResponse: UploadResponse
    /**
     * Last error code and message, recorded by every error path and shown again by showLastError.
     */
    private var errorCode = 0
    private var errorMessage: String? = null
    /**
     * Fragment opened by showDialog. While it is set, successful responses go to it or to
     * onContinue instead of navigating straight on.
     */
    private var currentDialog: ScanFragment? = null
    /**
     * Set by startQualityChecks and cleared on every action change. showQualityError drops errors
     * while it is false.
     */
    private var documentListening = false
    /**
     * True between recognition and cancelCapture. The quality callbacks stay silent while it is
     * true.
     */
    private var documentRecognised = false
    /**
     * Analyser results come back to this object through onPerformingFinished2 and onError.
     */
    private val frameAnalyser: FrameAnalyser = FrameAnalyser(this)
    /**
     * Every assignment goes through ActionPropertyObserver, which resets metadata, tags the
     * category and notifies the view.
     */
    private var mCurrentAction: Action by ActionPropertyObserver(Action.FrontSide, this)
    /**
     * Replaced by runCamera for each camera step and then changed in place by applyScannerConfig.
     */
    private var scannerType: ScannerType = ScannerType()
    /**
     * Continuation run when a non-cancelable dialog is open as a response arrives. showDialog and
     * the journey listener replace it.
     */
    private var onContinue: () -> Unit = {}
    /**
     * Set by setScanningEnabled. DocumentRecognisedTask does nothing while it is false.
     */
    private var enabled = true
    private val imageProcessor = DocumentExtractor()
    private val job = Job()
    /**
     * Every coroutine in this class launches on this context, so cancelling job in destroy() stops
     * all of them.
     */
    private val uiContext: CoroutineContext = Dispatchers.Main + job

    /**
     * Listener for document and selfie uploads. On success it stops the camera before handling the
     * response, and on error it dismisses the dialog before handling the error.
     */
    private val uploadListener = object : UploadListener {
        override fun onSuccess(responseUpload: UploadResponse?) {
            Logger.debug(TAG, "onDocumentUploadResponse()-> Success")
            cancelCapture()
            handleUploadResponse(responseUpload)
        }

        override fun onError(code: Int, message: String?) {
            Logger.debug(TAG, "onDocumentUploadResponse()-> Error Code: $code Message: $message")
            mView.dismissDialog()
            handleUploadError(code, message ?: "")
        }
    }

    /**
     * Listener for passive-liveness submissions. Unlike uploadListener, its success path dismisses
     * the dialog and leaves the camera alone.
     */
    private val actionListener = object : ResultListener<UploadResponse?> {
        override fun onSuccess(response: UploadResponse?) {
            mView.dismissDialog()
            handleUploadResponse(response)
        }

        override fun onError(code: Int, message: String) {
            mView.dismissDialog()
            handleUploadError(code, message)
        }
    }

    /**
     * Receives liveness results. Its success path runs the same null and None checks as
     * handleUploadResponse, with no passive-liveness branch.
     */
    private val scanListener = object : LivenessFragment2.LivenessListener {
        override fun onSuccess(result: UploadResponse?) {
            if (result == null) {
                mView.showErrorDialog(
                    2,
                    "No Response",
                    latestMessage,
                )
            } else if (result.getRequiredActionState() == Action.None) {
                mView.showErrorDialog(
                    3,
                    "No Action",
                    latestMessage,
                )
            } else {
                mLatestServerResponse = result
                setAction(result.getRequiredActionState())

                // A non-cancelable dialog continues through onContinue at once, and a cancelable
                // one waits for the user. In both cases the dialog reference is dropped
                // afterwards.
                if (currentDialog != null) {
                    if (!currentDialog!!.isCancelable()) {
                        onContinue()
                    }

                    currentDialog = null
                } else {
                    navigateToAction(mCurrentAction)
                    mView.showSuccess()
                }
            }
        }

        // Opens the dialog for the current action. The view supplies the retry and skip actions,
        // and confirm falls back to navigating to the current action.
        override fun onComplete() {
            showDialog(
                ShowNextCallback(this@CustomerJourney),
                mView.getOnRetryAction(),
                mView.getOnSkipAction(),
                null,
            )
        }

        // Codes 9997 and 9998 go to the open dialog or, when none is open, to a screen title. For
        // example, 9997 with no dialog sets UNAUTHORISED_MESSAGE. Every other code opens an error
        // dialog, with an empty message when none was given.
        override fun onFailure(code: Int, message: String?) {
            errorCode = code
            errorMessage = message

            when (code) {
                9997 -> {
                    if (currentDialog != null) {
                        currentDialog!!.onError(code)
                    } else {
                        mView.setTitle(Strings.UNAUTHORISED_MESSAGE)
                    }
                }
                9998 -> {
                    if (currentDialog != null) {
                        currentDialog!!.onError(code)
                    } else {
                        mView.setTitle(Strings.SSL_ERROR_MESSAGE)
                    }
                }
                else -> {
                    mView.showErrorDialog(code, message ?: "", latestMessage)
                }
            }
        }

        override fun onError(scannerError: ScannerError) {
            errorCode = scannerError.code
            errorMessage = scannerError.message
            mView.showErrorDialog(scannerError.code, scannerError.message, latestMessage)
        }
    }

    /**
     * Result of the getJourney request made by the Complete step.
     */
    private val journeyListener = object : OnGetJourneyListener {
        override fun onError(code: Int, message: String) {
            Logger.debug(TAG, "getJourney() -> onError -> Code: $code Message: $message")
            // Marking the error lets retryUpload re-send, but only while an upload is still
            // flagged as running.
            errorShown = true
            mView.showSuccess()
            errorCode = code
            errorMessage = message

            when (code) {
                9997 -> {
                    if (currentDialog != null) {
                        currentDialog!!.onError(code)
                    } else {
                        mView.setTitle(Strings.UNAUTHORISED_MESSAGE)
                    }
                }
                9998 -> {
                    if (currentDialog != null) {
                        currentDialog!!.onError(code)
                    } else {
                        mView.setTitle(Strings.SSL_ERROR_MESSAGE)
                    }
                }
                else -> {
                    mView.showErrorDialog(code, message, latestMessage)
                }
            }
        }

        override fun onGetJourney(responseJourney: ResponseJourney?) {
            Logger.debug(TAG, "getJourney() -> Success")

            // Finishing hands the journey response to the view. A null response opens error dialog
            // 2 instead.
            val finish: () -> Unit = {
                if (responseJourney != null) {
                    mView.finishWithResult(responseJourney, latestMessage)
                } else {
                    mView.showErrorDialog(
                        2,
                        "No Response",
                        latestMessage,
                    )
                }
            }

            // The closure is stored both as onContinue and as the dialog's confirm action, so
            // confirming the dialog finishes the journey instead of using FinishCallbackWrapper's
            // default.
            onContinue = finish
            currentDialog?.onConfirmAction = finish

            // A cancelable dialog leaves finishing to the user's confirm. A non-cancelable one
            // finishes at once.
            if (currentDialog != null) {
                if (!currentDialog!!.isCancelable()) {
                    onContinue()
                }
            } else {
                finish()
                mView.showSuccess()
            }
        }
    }

    /**
     * Listener for submitted address data checks. Its errors go to the data-checks view, not to an
     * error dialog.
     */
    private inner class DataChecksUploadListener(
        private val journey: CustomerJourney,
    ) : ResultListener<UploadResponse?> {
        override fun onSuccess(response: UploadResponse?) {
            Logger.debug(TAG, "onUploadDataChecks -> onSuccess")
            journey.handleUploadResponse(response)
        }

        override fun onError(code: Int, message: String) {
            Logger.debug(TAG, "onUploadDataChecks -> onError -> code: $code, message: $message")
            // The progress indicator started by submitAddress is hidden before the error is
            // recorded and shown.
            journey.mView.showDataChecksProgress(false)
            journey.errorCode = code
            journey.errorMessage = message
            journey.mView.showDataChecksError()
        }
    }

    /**
     * Fills a missing cancel callback with showLastError.
     */
    private inner class CancelCallbackWrapper(
        private val cancel: (() -> Unit)?,
        private val journey: CustomerJourney,
    ) : () -> Unit {
        override fun invoke() {
            if (cancel != null) {
                cancel()
            } else {
                journey.showLastError()
            }
        }
    }

    /**
     * Fills a missing retry callback with retryUpload, which does nothing unless an upload failed
     * while it was in progress.
     */
    private inner class RetryCallbackWrapper(
        private val retry: (() -> Unit)?,
        private val journey: CustomerJourney,
    ) : () -> Unit {
        override fun invoke() {
            if (retry != null) {
                retry()
            } else {
                journey.retryUpload()
            }
        }
    }

    /**
     * Fills a missing finish callback with navigation to whatever action is current when the user
     * confirms.
     */
    private inner class FinishCallbackWrapper(
        private val finish: (() -> Unit)?,
        private val journey: CustomerJourney,
    ) : () -> Unit {
        override fun invoke() {
            if (finish != null) {
                finish()
            } else {
                journey.navigateToAction(journey.mCurrentAction)
            }
        }
    }

    /**
     * Handles the outcome of an NFC step and decides whether to retry, skip or continue.
     */
    private inner class ActionErrorListener(
        private val action: Action,
        private val journey: CustomerJourney,
    ) : NfcFlow.Listener {
        override fun onSuccess(result: Action) {
            scopeLaunch(journey, result)
        }

        override fun onFailure(error: ErrorInfo, result: Action) {
            // Only a required NFC step that fails with TagLost or ChipReadError is retried. Any
            // other failure is passed to onSuccess and the journey continues with result.
            // Guess: a required NFC step is one not run through the Ozone service.
            if (!action.useOzone &&
                (error.code == OzoneErrorCode.TagLost.name ||
                    error.code == OzoneErrorCode.ChipReadError.name)
            ) {
                // Attempt states advance on the shared action object. A first failure moves FIRST
                // to SECOND and shows a retry screen, and a second failure moves SECOND to THIRD
                // and shows another. A third failure falls to the else branch and skips NFC. That
                // gives at most two retry screens, and the cancel on each one re-runs NFC with the
                // advanced state.
                when (action.attemptState) {
                    AttemptState.REQUIRED_ACTION_FIRST_ATTEMPT -> {
                        // The state is read before it is advanced, so the retry screen is built
                        // with the attempt that has just failed.
                        val attempt = action.attemptState
                        action.setAttemptState(AttemptState.REQUIRED_ACTION_SECOND_ATTEMPT)
                        journey.displayFragment(TripleScanFragment(attempt), action)
                    }
                    AttemptState.REQUIRED_ACTION_SECOND_ATTEMPT -> {
                        val attempt = action.attemptState
                        action.setAttemptState(AttemptState.REQUIRED_ACTION_THIRD_ATTEMPT)
                        journey.displayFragment(TripleScanFragment(attempt), action)
                    }
                    else -> {
                        // The skip flow gets this same listener, so its result comes back through
                        // onSuccess or onFailure here.
                        NfcFlow.skipNfc(enterpriseService, latestMessage, result, this, error)
                    }
                }
            } else {
                onSuccess(result)
            }
        }

        /**
         * Runs on uiContext, so the step change is dispatched to Dispatchers.Main and is cancelled
         * by destroy().
         */
        private fun scopeLaunch(journey: CustomerJourney, action: Action) {
            CoroutineScope(journey.uiContext).launch {
                // Guess: the NFC result carries no entry id in the tree, so the last response's is kept.
                journey.setAction(action)
                journey.navigateToAction(action)
            }
        }
    }

    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly. The same
     * instance is also registered here and returned by getPreferenceListener.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        onPreferenceChanged(sharedPreferences, key)
    }

    /**
     * Chooses the journey definition before capture begins. Zero or one definition starts the
     * front side directly. Several definitions write a placeholder id, register the preference
     * listener and show a picker, and onPreferenceChanged later starts the front side with the
     * chosen id.
     */
    private fun processJourneyDefinition() {
        if (MjcsEventService.isRunning) {
            Logger.debug(TAG, "processAction:JourneyDefinition-> Action selected JourneyDefinition")
            mView.showMessage(
                Strings.JOURNEY_DEFINITIONS_TITLE,
                Strings.JOURNEY_DEFINITIONS_MESSAGE,
                OverlayMessageType.progress,
                true,
            )

            enterpriseService.getPossibleJourneyDefinitions(object : ListListener {
                override fun onSuccess(list: List<Any>) {
                    mView.showSuccess()
                    Logger.debug(TAG, "getPossibleJourneyDefinitions->onSuccess-> List$list")
                    // For example, a list of two definitions opens the picker, while an empty list
                    // or a single entry skips it.
                    when (list.size) {
                        0, 1 -> {
                            mView.closeJourneyDefinitions()
                            executeAction(Action.FrontSide)
                        }
                        else -> {
                            preferences.edit().putString("journeyDefId", "temp").apply()
                            preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
                            mView.showJourneyDefinitions(ArrayList(list))
                        }
                    }
                }

                override fun onError(code: Int, message: String) {
                    // A 401 is only logged. No dialog opens and capture starts with the front side.
                    if (code == 401) {
                        Logger.warn(
                            TAG,
                            "getPossibleJourneyDefinitions->onError-> this could be caused that endpoint don't exist prior to 8.4.0 IEOS version or credentials are bad.",
                        )
                        mView.showSuccess()
                        executeAction(Action.FrontSide)
                    } else {
                        Logger.error(
                            TAG,
                            "getPossibleJourneyDefinitions->onError-> Code:$code Message: $message",
                        )
                        mView.showErrorDialog(code, message, latestMessage)
                    }
                }
            })
        } else {
            // When the event service is not running, no definitions are fetched and the journey
            // starts with the front side.
            mView.showSuccess()
            executeAction(Action.FrontSide)
        }
    }

    // Falls back to the configured value until a server response has been received
    private val latestMessage: String
        get() = if (::mLatestServerResponse.isInitialized) {
            // A response without a journey id also falls back to config.journeyId.
            // Guess: the backend's person entry id is the journey's id.
            mLatestServerResponse.getPersonEntryId() ?: config.journeyId
        } else {
            config.journeyId
        }

    /**
     * Only a retry changes the instruction text. A retried BackSide gives SCAN_BACK, a retried
     * Selfie or address document gives SCAN_RETRY, and any first attempt keeps the value passed
     * in.
     */
    private fun resolveScannerFront(action: Action, customerJourneyActionFront: Int): Int {
        var front = customerJourneyActionFront

        if (action.isRetry) {
            front = when (action) {
                Action.FrontSide -> Strings.SCAN_FRONT
                Action.BackSide -> Strings.SCAN_BACK
                else -> Strings.SCAN_RETRY
            }
        }

        return front
    }

    /**
     * Setting captured makes back press re-run the current action. The scanner's maximum edge
     * length and rotation decide how the preview is drawn.
     */
    private fun showCapturedBitmap(bitmap: Bitmap) {
        captured = true
        mView.showCapturedImage(
            bitmap,
            scannerType.maxEdgeLength,
            scannerType.rotation,
        )
    }

    /**
     * Sends the request held in retryAction. The default start step opens the current action's
     * dialog, or a progress overlay when no dialog can be created.
     */
    fun uploadLatestRequest(onUploadStarted: () -> Unit = {
        showDialog(
            ResetProgressCallback(this),
            retryAction,
            UserExitCallback(this),
            null,
        ) ?: mView.showMessage(
            Strings.UPLOADING_TITLE,
            Strings.UPLOADING_MESSAGE,
            OverlayMessageType.progress,
            true,
        )
    }) {
        Logger.debug(TAG, "uploadLatestRequest() -> Called")
        // The scanner is hidden and uploading is set before the request goes out, so frames and
        // manual pictures are ignored from this point on.
        mView.hideScanner()
        uploading = true
        // The secondary metadata source is pointed at this journey's metadata before any request
        // is sent.
        MetadataSources.secondary = mjcsMetadata

        // A NullPointerException from either the request or the start step opens error dialog 1
        // with the exception's message.
        try {
            retryAction?.invoke()
            onUploadStarted()
        } catch (e: NullPointerException) {
            mView.showErrorDialog(1, e.localizedMessage ?: "", latestMessage)
        }
    }

    /**
     * The submission is stored as retryAction, so a retry sends the same bitmap again through
     * actionListener.
     */
    private fun startPassiveLiveness(bitmap: Bitmap) {
        retryAction = { enterpriseService.submitPassiveLiveness(latestMessage, bitmap, actionListener) }
        uploadLatestRequest()
    }

    /**
     * Builds the request once and returns a closure that sends it. The journey id, definition id
     * and flags are read at build time, so a retry resends the same values.
     */
    private fun createUploadRequest(bitmap: Bitmap): () -> Unit {
        val requestDocumentSend = ScanRequestBuilder()
        // The request is marked extracted (YES) only for automatic capture when scannerType.isIdesCroppingRequired is
        // true. Manual capture, or p() false, always sends NO.
        if ((manualCapture || scannerType.isIdesCroppingRequired) && !manualCapture) {
            if (!manualCapture && scannerType.isIdesCroppingRequired) {
                requestDocumentSend.setExtracted(ScanRequestBuilder.ExtractedFlag.YES)
            }
        } else {
            requestDocumentSend.setExtracted(ScanRequestBuilder.ExtractedFlag.NO)
        }

        // The view can add its own entries to a fresh AdditionalDataStore, and they are copied
        // into the request.
        requestDocumentSend.addAdditionalDataEntries(mView.modifyRequest(AdditionalDataStore()).getAdditionalData())
        requestDocumentSend.setJourneyId(latestMessage)
        requestDocumentSend.setJourneyDefinitionId(config.journeyDefinitionId)
        addConfigFlags(requestDocumentSend)

        // The current action decides where the image goes. For any other action an error dialog
        // opens, and the returned closure still sends the request as built.
        when (mCurrentAction) {
            is Action.FrontSide,
            is Action.BackSide,
            -> {
                requestDocumentSend.addDocumentImage(bitmap)
            }
            is Action.Selfie -> {
                requestDocumentSend.addSelfieImage(bitmap)
            }
            is Action.AddressDocument -> {
                requestDocumentSend.addDocumentImage(bitmap)
                // Address documents are sent with the A4 scanner as their source.
                requestDocumentSend.setSource(ScanRequestBuilder.ScannerType2.A4_SCANNER)
            }
            else -> {
                mView.showErrorDialog(
                    1,
                    "Unknown server call type",
                    latestMessage,
                )
            }
        }

        return {
            enterpriseService.uploadDocument(requestDocumentSend, uploadListener)
        }
    }

    /**
     * Once a response exists, the navigator may supply a fragment for the action. When it does,
     * that fragment is shown; otherwise, and always before the first response, the action is
     * processed directly.
     */
    fun navigateToAction(action: Action) {
        val latestServerResponse = if (::mLatestServerResponse.isInitialized) mLatestServerResponse else null

        latestServerResponse?.let { navigator?.createUploadFragment(action, it) }?.let { fragment ->
            displayFragment(fragment, action)
        } ?: run {
            processAction(action)
        }
    }

    private fun exitJourney() {
        // Code 4 marks a user exit for the view's error dialog.
        mView.showErrorDialog(4, "User exits the journey", latestMessage)
    }

    /**
     * Quality errors are dropped until startQualityChecks runs, which is again required after each
     * action change.
     */
    private fun showQualityError(error: String) {
        if (!documentListening) {
            return
        }

        // The error is queued from uiContext, so destroy() also cancels any pending enqueue.
        CoroutineScope(uiContext).launch {
            DocumentQualityErrorTask(error, this@CustomerJourney).run()
        }
    }

    private fun handleDocument(document: Document) {
        DocumentRecognisedTask(document, this@CustomerJourney).run()
    }

    /**
     * Routes an upload response. A null response gives dialog 2, Action.None gives dialog 3, and a
     * retried PassiveLiveness sends its error to the open dialog. Any other action becomes current
     * and the journey moves on. uploading is cleared at the end in every branch.
     */
    private fun handleUploadResponse(responseUpload: UploadResponse?) {
        if (responseUpload == null) {
            mView.showErrorDialog(2, "No Response", latestMessage)
        } else if (responseUpload.getRequiredActionState() == Action.None) {
            mView.showErrorDialog(3, "No Action", latestMessage)
        } else if (responseUpload.getRequiredActionState() == Action.PassiveLiveness && responseUpload.getRequiredActionState().isRetry) {
            // setAction runs before the response is stored, so the observer's side effects happen
            // while latestMessage still reads the previous response.
            setAction(responseUpload.getRequiredActionState())
            mLatestServerResponse = responseUpload

            if (currentDialog != null) {
                currentDialog!!.onError(responseUpload.getPassiveLivenessError())
            } else {
                mView.showSuccess()
            }
        } else {
            setAction(responseUpload.getRequiredActionState())
            Logger.debug(TAG, "onResponseUploaded -> RequiredAction-> ${mCurrentAction::class.java.simpleName}")
            mLatestServerResponse = responseUpload

            if (currentDialog != null) {
                if (!currentDialog!!.isCancelable()) {
                    onContinue()
                }
            } else {
                navigateToAction(mCurrentAction)

                // After navigating to Complete, showSuccess is not called.
                if (mCurrentAction != Action.Complete) {
                    mView.showSuccess()
                }
            }
        }

        uploading = false
    }

    /**
     * Records the error the same way the listeners do. uploading is left set, so retryUpload can
     * re-send once errorShown is true.
     */
    private fun handleUploadError(errorCode: Int, message: String) {
        errorShown = true

        mView.showSuccess()
        this.errorCode = errorCode
        this.errorMessage = message

        when (errorCode) {
            9997 -> {
                if (currentDialog != null) {
                    currentDialog!!.onError(errorCode)
                } else {
                    mView.setTitle(Strings.UNAUTHORISED_MESSAGE)
                }
            }
            9998 -> {
                if (currentDialog != null) {
                    currentDialog!!.onError(errorCode)
                } else {
                    mView.setTitle(Strings.SSL_ERROR_MESSAGE)
                }
            }
            else -> {
                mView.showErrorDialog(errorCode, message, latestMessage)
            }
        }
    }

    /**
     * Used for scanner kinds that onPictureTaken does not list. The image is extracted while a
     * progress overlay is shown.
     */
    private fun processBitmap(bitmap: Bitmap): Job =
        CoroutineScope(uiContext).launch {
            captured = true
            mView.showMessage(
                Strings.PROCESSING_TITLE,
                Strings.PROCESSING_MESSAGE,
                OverlayMessageType.progress,
                true,
            )

            val extractedBitmap = imageProcessor.extract(bitmap)

            mView.showSuccess()

            if (extractedBitmap != null) {
                // When cropping is not required, the original bitmap is shown even though
                // extraction succeeded.
                showCapturedBitmap(if (!scannerType.isIdesCroppingRequired) bitmap else extractedBitmap)
            } else {
                // A failed extraction marks the action as a retry and restarts it with retry
                // instructions, then clears captured.
                mCurrentAction.setRetry(true)
                processAction(mCurrentAction)
                captured = false
            }
        }

    /**
     * Stops analysis and the camera preview. Clearing documentRecognised lets the quality
     * callbacks act again on the next capture.
     */
    private fun cancelCapture() {
        frameAnalyser.cancel()

        mView.hideScanner()
        mView.stopPreview()

        documentRecognised = false
    }

    /**
     * Sets up the camera for a new step. Analysis stops first, manualCapture and the capture flags
     * are cleared, and the scanner type is handed to the view before the camera starts.
     */
    private fun runCamera(scannerType: ScannerType, action: Action) {
        Logger.debug(TAG, "runCamera:${action::class.java.simpleName}")

        stopScanning()

        manualCapture = false

        if (captured || waitingForAction) {
            captured = false
            waitingForAction = false
        }

        this.scannerType = scannerType
        mView.setScannerType(scannerType)

        // When scannerType.isFrameProcessing is false, queued quality errors are cleared. onFrame drops every
        // frame for such a type.
        if (!scannerType.isFrameProcessing) {
            QualityCheckErrorHandler.reset()
        }

        mView.startCamera()
    }

    private fun setAction(action: Action) {
        mCurrentAction = action
    }

    /**
     * Copies the quality-check settings into the request as "1" or "0". For example, enableBlur
     * true adds CONFIG_BLUR_CHECK_ENABLED=1.
     */
    private fun addConfigFlags(requestDocumentSend: ScanRequestBuilder) {
        requestDocumentSend.addAdditionalData(
            "CONFIG_BLUR_CHECK_ENABLED",
            if (config.documentScannerConfig.qualityCheckConfig.enableBlur) "1" else "0",
        )
        requestDocumentSend.addAdditionalData(
            "CONFIG_GLARE_CHECK_ENABLED",
            if (config.documentScannerConfig.qualityCheckConfig.enableGlare) "1" else "0",
        )
        requestDocumentSend.addAdditionalData(
            "CONFIG_LOW_RESOLUTION_CHECK_ENABLED",
            if (config.documentScannerConfig.qualityCheckConfig.enableDistance) "1" else "0",
        )
        requestDocumentSend.addAdditionalData(
            "CONFIG_DOCUMENT_BOUNDARY_CHECK_ENABLED",
            if (config.documentScannerConfig.qualityCheckConfig.enableBoundary) "1" else "0",
        )
    }

    /**
     * Runs at the end of processAction, after runCamera has set the new scanner. For example,
     * cropConfig CROP_TYPE_FULL makes cropping required, so the analyser crops, processBitmap
     * shows the extracted image and automatic captures are sent as extracted.
     */
    private fun applyScannerConfig() {
        val scannerType = this.scannerType
        scannerType.isIdesCroppingRequired = config.documentScannerConfig.cropConfig == CropType.CROP_TYPE_FULL
        frameAnalyser.setCroppingRequired(scannerType.isIdesCroppingRequired)
        scannerType.qualityCheckConfig = config.documentScannerConfig.qualityCheckConfig
    }

    /**
     * Goes back to the navigator's base fragment when there is one, and otherwise ends the
     * journey.
     */
    private fun navigateBack() {
        val fragment = navigator?.getBaseFragment()

        if (fragment != null) {
            mView.showFragment(fragment)
        } else {
            exitJourney()
        }
    }

    /**
     * The fragment's cancel re-runs the action it was shown for, and its confirm ends the journey.
     */
    private fun displayFragment(fragment: CallbackFragment, action: Action) {
        mView.showFragment(fragment)
        mView.hideScanner()

        fragment.onCancelAction = { processAction(action) }
        fragment.onConfirmAction = { exitJourney() }
    }

    fun getPreferenceListener(): SharedPreferences.OnSharedPreferenceChangeListener = preferenceListener

    fun getMetadata(): CaptureMetadata = mjcsMetadata

    /**
     * Only journeyDefId is handled. The value is read from the constructor's preferences, a
     * missing value becomes an empty string, and capture restarts with the front side.
     */
    private fun onPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "journeyDefId" -> {
                val journeyDefId = preferences.getString("journeyDefId", "") ?: ""
                config.journeyDefinitionId = journeyDefId
                executeAction(Action.FrontSide)
            }
        }
    }

    /**
     * The retry flag is always overwritten, so the default false clears any earlier retry mark
     * before navigating.
     */
    private fun executeAction(
        action: Action,
        isRetry: Boolean = false,
    ) {
        action.setRetry(isRetry)
        setAction(action)
        navigateToAction(mCurrentAction)
    }

    /**
     * Returns null, with no state changed, when there is no navigator or it gives no fragment.
     * Otherwise the fragment becomes currentDialog, onContinue is reset to navigate to the current
     * action, and any missing callbacks get defaults from the wrappers.
     */
    private fun showDialog(
        hideDialogAction: () -> Unit = {},
        retry: (() -> Unit)? = null,
        cancel: (() -> Unit)? = null,
        finish: (() -> Unit)? = null,
    ): ScanFragment? {
        return navigator?.createScanFragment(mCurrentAction)?.also { fragment ->
            currentDialog = fragment
            mView.showFragment(fragment)
            mView.hideScanner()
            hideDialogAction()
            onContinue = { navigateToAction(mCurrentAction) }

            fragment.onConfirmAction = FinishCallbackWrapper(finish, this)
            currentDialog?.onRetryAction = RetryCallbackWrapper(retry, this)
            // Guess: the dialog's skip is its cancel.
            currentDialog?.onSkipAction = CancelCallbackWrapper(cancel, this)
        }
    }

    /**
     * Starts the step for an action. Camera steps go through runCamera, and the others start
     * liveness, NFC, the data-checks form or the journey fetch. Every branch ends with
     * applyScannerConfig and clears uploading.
     */
    private fun processAction(action: Action) {
        Logger.debug(TAG, "processAction:${action::class.java.simpleName}")

        when (action) {
            is Action.FrontSide -> {
                val scannerType = ScannerType.ScannerTypePresets.createFrontScanner(
                    resolveScannerFront(action, Strings.SCAN_FRONT),
                )
                // Manual capture settings from config decide whether the capture and switch
                // buttons appear and how long the capture button waits to appear.
                scannerType.isCaptureButtonVisible = !config.documentScannerConfig.manualCaptureDisabled
                scannerType.captureButtonShowDelay = config.documentScannerConfig.manualCaptureAppearTime
                scannerType.isSwitchButtonVisible = config.documentScannerConfig.manualCaptureToggleEnabled

                runCamera(scannerType, action)
            }
            is Action.BackSide -> {
                val scannerType = ScannerType.ScannerTypePresets.createBackScanner(
                    resolveScannerFront(action, Strings.SCAN_BACK),
                )
                scannerType.isCaptureButtonVisible = !config.documentScannerConfig.manualCaptureDisabled
                scannerType.captureButtonShowDelay = config.documentScannerConfig.manualCaptureAppearTime
                scannerType.isSwitchButtonVisible = config.documentScannerConfig.manualCaptureToggleEnabled

                runCamera(scannerType, action)
            }
            is Action.Selfie -> {
                runCamera(
                    ScannerType.ScannerTypePresets.createSelfieScanner(
                        resolveScannerFront(action, Strings.SCAN_SELFIE),
                    ),
                    action,
                )
            }
            is Action.Liveness -> {
                Logger.debug(TAG, "processAction:${action::class.java.simpleName}-> Action selected ${Action.Liveness::class.java.simpleName}")

                mView.startLiveness(
                    scanListener,
                    mLatestServerResponse,
                    enterpriseService,
                    config.credentials,
                    latestMessage,
                )

                // Marks that a non-camera step is running; the next runCamera clears it.
                waitingForAction = true
            }
            is Action.PassiveLiveness -> {
                runCamera(
                    ScannerType.ScannerTypePresets.createPassiveLivenessScanner(Strings.SCAN_ADDRESS, Strings.SCAN_ADDRESS_HINT),
                    action,
                )
            }
            is Action.AddressDocument -> {
                runCamera(
                    ScannerType.ScannerTypePresets.createProofOfAddressScanner(resolveScannerFront(action, Strings.SCAN_A4)),
                    action,
                )
            }
            is Action.Nfc -> {
                Logger.debug(TAG, "processAction:${action::class.java.simpleName}-> Action selected ${Action.Nfc::class.java.simpleName}")
                val listener = ActionErrorListener(action, this)

                // Actions with useOzone false use the required NFC flow, whose tag-lost and chip
                // errors ActionErrorListener retries.
                if (!action.useOzone) {
                    mView.startRequiredNfc(
                        latestMessage,
                        enterpriseService,
                        mLatestServerResponse,
                        listener,
                    )
                } else {
                    mView.startNfc(
                        latestMessage,
                        enterpriseService,
                        mLatestServerResponse,
                        listener,
                    )
                }
            }
            is Action.DataChecks -> {
                mView.showDataChecksForm()
            }
            is Action.Complete -> {
                Logger.debug(TAG, "processAction:${action::class.java.simpleName}-> Action selected ${Action.Complete::class.java.simpleName}")

                val requestJourney: () -> Unit = {
                    enterpriseService.getJourney(
                        latestMessage,
                        onGetJourneyListener = journeyListener,
                    )
                }

                // The journey is requested at once, and the same request is also set as the
                // dialog's retry.
                requestJourney()

                showDialog(
                    ResetProgressCallback(this),
                    requestJourney,
                    UserExitCallback(this),
                    null,
                )
            }
            else -> {
                mView.showErrorDialog(
                    3,
                    "Server responded unknown required action",
                    latestMessage,
                )
            }
        }

        applyScannerConfig()
        uploading = false
    }

    /**
     * Returns the action to FrontSide, which runs the observer, and cancels every coroutine
     * launched on uiContext.
     */
    fun destroy() {
        setAction(Action.FrontSide)
        job.cancel()
        uiContext.cancelChildren()
    }

    /**
     * A null result restarts the current action as a retry. For Complete a result is not uploaded.
     */
    fun onNormeVoFinish(result: Bitmap?) {
        Logger.debug(TAG, "onNormeVoFinish()")
        captured = false

        if (result != null) {
            if (mCurrentAction !is Action.Complete) {
                retryAction = createUploadRequest(result)
                uploadLatestRequest()
            }
        } else {
            mCurrentAction.setRetry(true)
            processAction(mCurrentAction)
        }
    }

    /**
     * Frames are dropped for scanner types without frame processing. Every accepted frame is
     * counted and marked as smart capture before it reaches the analyser.
     */
    fun onFrame(frame: ByteArray, width: Int, height: Int) {
        if (!scannerType.isFrameProcessing) {
            return
        }

        mjcsMetadata.incrementSmartCaptureFrames()
        mjcsMetadata.startSmartCapture()
        mjcsMetadata.startIdes()
        mjcsMetadata.setCaptureMethod(CaptureMetadata.CaptureMethod.SMART_CAPTURE)

        frameAnalyser.onFrameReady(Frame(scannerType.type, frame), width, height)
    }

    override fun start() {
        running = true
        processJourneyDefinition()
    }

    /**
     * Disabling also clears queued quality errors and cancels analysis. Enabling only sets the
     * flag.
     */
    fun setScanningEnabled(enabled: Boolean) {
        if (!enabled) {
            QualityCheckErrorHandler.reset()
            frameAnalyser.cancel()
        }

        this.enabled = enabled
    }

    /**
     * Ignored while uploading. The camera is stopped first, so analyser results stop before the
     * picture is handled.
     */
    fun onPictureTaken(bitmap: Bitmap) {
        if (uploading) return
        manualCapture = true

        cancelCapture()

        when (scannerType.type) {
            ScannerType.ScannerKind.SELFIE -> {
                retryAction = createUploadRequest(bitmap)
                uploadLatestRequest()
            }
            ScannerType.ScannerKind.PASSIVE_LIVENESS -> startPassiveLiveness(bitmap)
            // Document pictures are shown for confirmation rather than uploaded. The capture
            // button stays off until a quality dialog closes or a new step starts.
            ScannerType.ScannerKind.FRONT,
            ScannerType.ScannerKind.BACK,
            ScannerType.ScannerKind.PROOF_OF_ADDRESS,
            -> {
                QualityCheckErrorHandler.reset()
                mView.setCaptureEnabled(false)
                mjcsMetadata.setCaptureMethod(CaptureMetadata.CaptureMethod.MANUAL_CAPTURE)
                showCapturedBitmap(bitmap)
            }
            else -> processBitmap(bitmap)
        }
    }

    /**
     * After a capture that is not yet uploading, back re-runs the current step; otherwise it
     * leaves through navigateBack.
     */
    override fun onBackPressed() {
        if (captured && !uploading) {
            processAction(mCurrentAction)
        } else {
            navigateBack()
        }
    }

    /**
     * Re-sends retryAction only after an error while the upload is still flagged as running. For
     * example, a 500 from uploadDocument sets errorShown and leaves uploading true, so this sends
     * the request again.
     */
    fun retryUpload() {
        if (uploading && errorShown) {
            uploadLatestRequest()
            errorShown = false
        }
    }

    fun startQualityChecks() {
        documentListening = true
    }

    override fun stopScanning() {
        frameAnalyser.cancel()
    }

    fun cancelJourney() {
        exitJourney()
    }

    /**
     * Frame results are checked only before any capture or upload. Failed checks go to
     * showQualityError, and a passing document goes to handleDocument.
     */
    override fun onPerformingFinished2(document: Document) {
        mjcsMetadata.stopIdes()

        if (!uploading && !captured) {
            DocumentQualityChecker.checkAndReport(
                document,
                scannerType,
                mjcsMetadata,
                { qualityError ->
                    showQualityError(qualityError.errorKey)
                },
            ) {
                handleDocument(document)
            }
        }
    }

    override fun onError(message: String) {
        // Analyser errors open error dialog 1 with the analyser's message.
        mView.showErrorDialog(1, message, latestMessage)
    }

    /**
     * RequestDataChecks takes the postcode before the street, so the arguments are reordered here.
     */
    fun submitAddress(
        houseNameOrNumber: String,
        streetName: String,
        postCode: String,
        town: String,
    ) {
        val requestDataChecks = RequestDataChecks(
            latestMessage,
            houseNameOrNumber,
            postCode,
            streetName,
            town,
        )

        retryAction = {
            enterpriseService.submitDataChecks(
                requestDataChecks,
                DataChecksUploadListener(this),
            )
        }

        // The custom start step shows the data-checks progress instead of a dialog.
        uploadLatestRequest {
            mView.showDataChecksProgress(true)
        }
    }

    fun showLastError() {
        // Shows the error recorded by the last error path again.
        mView.showErrorDialog(errorCode, errorMessage!!, latestMessage)
    }

    override fun isRunning(): Boolean = running

    // Guess: the journey activity's names (ScanView) for the journey's own steps.
    override fun onFrameReceived(frame: ByteArray, width: Int, height: Int) = onFrame(frame, width, height)

    override fun onImageCaptured(result: Bitmap) = onNormeVoFinish(result)

    override fun showPreview(bitmap: Bitmap) = onPictureTaken(bitmap)

    override fun fillAddress(houseNameOrNumber: String, streetName: String, postCode: String, town: String) =
        submitAddress(houseNameOrNumber, streetName, postCode, town)

    /**
     * The torch switch is mapped to enabling or disabling scanning.
     */
    override fun setTorchEnabled(enabled: Boolean) = setScanningEnabled(enabled)

    override fun pauseCamera() = stopScanning()

    override fun resumeCamera() = setScanningEnabled(true)

    override fun onIdAnimationEnd() = startQualityChecks()

    /**
     * Clearing the preview ends the journey with error code 4.
     */
    override fun clearPreview() = cancelJourney()

    /**
     * Does nothing unless an upload failed while it was still in progress.
     */
    override fun hideCamera() = retryUpload()

    override fun showManualEntry() = showLastError()

    /**
     * Runs after each assignment to mCurrentAction, even when the same value is assigned again.
     */
    private class ActionPropertyObserver(
        initialValue: Action,
        private val journey: CustomerJourney,
    ) : ObservableProperty<Action>(initialValue) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: Action,
            newValue: Action,
        ) {
            // Metadata is reset only on a real change. For example, FrontSide to BackSide resets
            // it, while assigning FrontSide again keeps it.
            if (oldValue != newValue) {
                journey.getMetadata().reset()
            }

            journey.getMetadata().setCategory(newValue)

            // Any step other than FrontSide clears the document source.
            // Guess: the document source is the primary one (the activity's DeviceMetadata: document profile and checks).
            if (newValue != Action.FrontSide) {
                MetadataSources.primary = null
            }

            // The view is notified of every assignment, and quality checks wait for
            // startQualityChecks again.
            journey.mView.onActionChanged(newValue)
            journey.documentListening = false
        }
    }
}
