/*
 * Drives a liveness check. It turns optional entry data into an engine Configuration, streams
 * camera frames into the engine, and passes engine results to a LivenessSubmissionHandler whose
 * callbacks update the view and the outer listener. The required order is: construction (the init
 * block wires the handler and configuration), then attachView (sets the view, engine and metrics).
 * The engine's onComplete then sets isInitialized, and only after that does startLiveness do
 * anything. Most view work from engine and camera callbacks is wrapped in runOnUi.
 */
package app.liveness

import action.LivenessActionEvent
import app.ids.CameraCallback
import com.renvovo.idscan.bento.enterprice.Credentials
import com.wellenix.idfb.liveness.Liveness
import com.wellenix.idfb.liveness.models.AggregatedResult
import com.wellenix.idfb.liveness.models.Configuration
import com.wellenix.idfb.liveness.models.Error
import com.wellenix.mjcs.scanner.ScannerError
import device.MetadataSources
import liveness.support.LivenessListener as LivenessEngineListener
import capture.metrics.LivenessMetrics
import app.scanner.IdScanSdk
import app.entry.model.EntryResponse
import app.entry.model.JourneyClient
import app.liveness.LivenessLogger.tag as TAG
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LivenessPresenter constructor(
    enterpriseService: JourneyClient,
    credentials: Credentials,
    journeyId: String,
    listener: LivenessFragment2.LivenessListener,
    responseUpload: EntryResponse?
) {

    interface LivenessView {

        fun enableCamera()

        fun setCaptureEnabled(enabled: Boolean)

        fun prepareCamera()

        fun startPreview()

        fun resetCamera()

        fun disableCapture()

        fun runOnUi(block: () -> Unit)

        fun hideCameraControls()

        fun showCameraUi()

        fun showInstructions()

        fun showProgress()

        fun hideProgress()

        fun showLoading()

        fun setCurrentAction(actionEvent: LivenessActionEvent)

        fun createLivenessEngine(livenessEngineListener: LivenessEngineListener): Liveness

        fun setCameraListener(cameraListener: CameraCallback)

        fun showTimeoutError()

        fun showFailure()
    }

    /**
     * Single-thread pool; onProgressChanged shuts it down and replaces it with a fresh one.
     */
    private var executor: ExecutorService = Executors.newFixedThreadPool(1)
    private lateinit var livenessSubmissionHandler: LivenessSubmissionHandler
    private val listener: LivenessFragment2.LivenessListener? = listener
    private var configuration: Configuration? = null

    private lateinit var view : LivenessView
    private lateinit var liveness: Liveness
    private lateinit var livenessMetadata: LivenessMetrics

    // Assigned by the engine's action events; reading it before the first one throws.
    private lateinit var currentAction: LivenessActionEvent

    /**
     * While true, onPreviewFrame drops frames; of the code here, only onProgressChanged sets it
     * back to false.
     */
    private var isCameraPaused = false
    /**
     * Set to true only by the engine's onComplete; it gates startLiveness.
     */
    private var isInitialized = false

    /**
     * Each field takes the matching entry-data value converted with toInt; a missing key or null
     * entry data keeps the Configuration default. For example, LivenessMaxFail "3" gives
     * numberOfMaxFailures 3.
     */
    private fun buildConfiguration(response: EntryResponse): Configuration {
        return Configuration().apply {
            actionTimeout = (
                response.getEntryData()?.get("LivenessActionTimeout")?.toInt()
                    ?: actionTimeout
            )
            numberOfActions = (
                response.getEntryData()?.get("LivenessActionsNumber")?.toInt()
                    ?: numberOfActions
            )
            numberOfMaxFailures = (
                response.getEntryData()?.get("LivenessMaxFail")?.toInt()
                    ?: numberOfMaxFailures
            )
            numberOfFaceImages = (
                response.getEntryData()?.get("LivenessNumberOfSelfie")?.toInt()
                    ?: numberOfFaceImages
            )
            jumpsAllowed = (
                response.getEntryData()?.get("LivenessJumpsAllowed")?.toInt()
                    ?: jumpsAllowed
            )
            passFrames = (
                response.getEntryData()?.get("LivenessPassedFrames")?.toInt()
                    ?: passFrames
            )
        }
    }

    private fun createCameraListener() = object : CameraCallback {

        override fun onCameraReady() {
            IdScanSdk.logInfo(TAG, "onCameraReady()")
            view.run {
                runOnUi {
                    resetCamera()
                }
            }
        }

        override fun onPreviewFrame(frame: ByteArray, width: Int?, height: Int?) {
            // Paused frames are neither sent to the engine nor counted.
            if (isCameraPaused) return
            IdScanSdk.logInfo(TAG, "onFrame(...)")
            IdScanSdk.logDebug(TAG, "onFrame(...): Frame Size: ${frame.size} Wide: $width Height: $height")
            // A null width or height is passed to the engine as 0.
            liveness.sendImage(frame, width ?: 0, height ?: 0)
            livenessMetadata.incrementFrameCount()
        }

        override fun onError(exception: Exception) {
            IdScanSdk.logInfo(TAG, " onError() -> ${exception?.localizedMessage}")
            IdScanSdk.logError(TAG, " onError() -> Code: 5 -> Message: ${exception?.localizedMessage}")

            // Wraps the camera exception as ScannerError code 5 with its message, or an empty
            // string, and delivers it to the outer listener on the UI thread.
            val scannerError = ScannerError(5, exception?.localizedMessage ?: "")
            view.runOnUi {
                listener?.onError(scannerError)
            }
        }
    }

    private fun createLivenessListener(): LivenessEngineListener {
        return object : LivenessEngineListener {

            /**
             * Engine initialization finished: marks the presenter initialized and enables capture.
             */
            override fun onComplete() {
                view.runOnUi {
                    isInitialized = true
                    IdScanSdk.logInfo(TAG, "onInitializationDone()")
                    view.setCaptureEnabled(true)
                }
            }

            override fun onError(error: Error) {
                IdScanSdk.logInfo(TAG, "onError() -> Code: ${error.code} Message: ${error.message}")
                // Forwarded straight to the listener, not through runOnUi, then the metrics timer
                // is stopped.
                listener?.onFailure(error.code, error.message)
                livenessMetadata.stopTimer()
            }

            override fun onActionEvent(actionEvent: LivenessActionEvent) {
                // Kept so onProgressChanged can redisplay the latest action.
                currentAction = actionEvent
                view.runOnUi { view.setCurrentAction(actionEvent) }
            }

            override fun onTestResult(result: AggregatedResult) {
                // The aggregated result goes to the submission handler on the UI thread.
                view.runOnUi { livenessSubmissionHandler.submit(result) }
            }
        }
    }

    /**
     * The handler callbacks use view, which is assigned only in attachView, so they must not fire
     * before it.
     */
    init {
        livenessSubmissionHandler =
            LivenessSubmissionHandler(enterpriseService, credentials, journeyId, listener)
        livenessSubmissionHandler.preLoadingAction = {
            view.disableCapture()
            view.disableCapture()
            view.showProgress()
            this.listener?.onComplete()
        }
        livenessSubmissionHandler.onSubmitted = {
            view.showLoading()
        }
        // Code 9997 shows the failure screen and 9998 shows the timeout error; any other code goes
        // to the outer listener's onFailure.
        livenessSubmissionHandler.errorCallback = {code, message ->
            when (code) {
                9997 -> {
                    view.showFailure()
                }
                9998 -> {
                    view.showTimeoutError()
                }
                else -> {
                    this.listener?.onFailure(code, message)
                }
            }
        }
        // After init, configuration is always non-null; without an entry response the defaults are
        // used.
        responseUpload?.let {
            configuration = buildConfiguration(it)
        } ?: run {
            configuration = Configuration()
        }
    }

    fun stopLiveness() {
        liveness.interruptTest()
    }

    fun startLiveness() {
        // Returns silently until the engine has reported initialization.
        if (!isInitialized) return

        view.run {
            hideCameraControls()
            showCameraUi()
            hideProgress()
            enableCamera()
            // The configuration and the head angles are reapplied on every start, before
            // startTest.
            configuration?.let { liveness.configure(it) }
            liveness.setDownAngle(10.0f)
            liveness.setUpAngle(10.0f)
            liveness.setSideAngle(15.0f)
            liveness.startTest()
        }
    }

    fun onProgressChanged(progress: Int, isIncreasing: Boolean) {
        // Reacts only to progress reaching exactly 100 while increasing; 100 while decreasing, or
        // 99, does nothing.
        val isCompleteProgress = progress == 100
        if (isCompleteProgress && isIncreasing) {
            executor.shutdown()
            executor = Executors.newFixedThreadPool(1)
            view.runOnUi {
                // Reads currentAction, which throws if no action event has arrived yet.
                view.setCurrentAction(currentAction)
                isCameraPaused = false
                view.enableCamera()
                IdScanSdk.logDebug(TAG,"onProgressChanged 100 -> Camera enabled")
            }
        }
    }

    fun onProgressCompleted() {
        // Enables the camera only when frames aren't paused.
        if (!isCameraPaused) {
            view.enableCamera()
            IdScanSdk.logDebug(TAG, "onProgressCompleted -> Camera enabled")
        }
    }

    fun submitLiveness() {
        view.showLoading()
        if (::livenessSubmissionHandler.isInitialized) {
            livenessSubmissionHandler.cancel()
        }
    }

    fun attachView(view: LivenessView) {
        this.view = view
        // The engine must exist before the camera listener is set, because every frame calls
        // liveness.sendImage.
        liveness = view.createLivenessEngine(createLivenessListener())
        view.run {
            setCameraListener(createCameraListener())
            prepareCamera()
            startPreview()
        }

        // A fresh metrics object per attach, published to MetadataSources.tertiary and passed to
        // the handler, so submission sees the same frame count and timer.
        livenessMetadata = LivenessMetrics()
        MetadataSources.tertiary = livenessMetadata
        livenessMetadata.reset()
        livenessMetadata.startTimer()

        if (::livenessSubmissionHandler.isInitialized) {
            livenessSubmissionHandler.livenessMetadata = livenessMetadata
        }
        view.showInstructions()
    }

    /**
     * Same effect as stopLiveness; the fragment's start callback uses this one.
     */
    fun releaseLiveness() {
        liveness.interruptTest()
    }

    /**
     * Backs the fragment's cancel callback.
     */
    fun cancelSubmission() {
        livenessSubmissionHandler.resetCancelAction()
    }
}
