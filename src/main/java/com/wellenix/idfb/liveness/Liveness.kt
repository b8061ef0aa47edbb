package com.wellenix.idfb.liveness

import com.wellenix.idfb.liveness.models.ActionResultState
import com.wellenix.idfb.liveness.models.ActionType
import com.wellenix.idfb.liveness.models.AggregatedResult
import com.wellenix.idfb.liveness.models.Configuration
import com.wellenix.idfb.liveness.models.Error
import diagnostics.ActionIssue
import diagnostics.TestResultStatus
import events.LivenessActionEvent
import liveness.CoroutineManager
import liveness.LivenessFiles
import liveness.LivenessPrefs
import liveness.support.AssetUnzipper
import liveness.support.LivenessListener
import liveness.support.LivenessLogger
import pipeline.ColourStage
import pipeline.GreyscaleStage
import pipeline.Pipeline
import pipeline.PipelineStage
import pipeline.ResizeStage
import android.content.Context
import android.graphics.Bitmap
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript

/**
 * Single shared instance. initAsync must finish before sendImage, which throws while initialized
 * is false.
 */
object Liveness : CoroutineManager()
{
    private val TAG = Liveness::class.java.simpleName

    /**
     * Assigned only by createPipelines. Reading either pipeline before initAsync succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var colored: Pipeline
    private lateinit var greyscalePipeline: Pipeline

    private var processing = false
    /**
     * Only TiltStraight sends frames with isGreyscaled false. Any other value, including this
     * NoAction default, sends them flagged as greyscale.
     */
    private var action: ActionType = ActionType.NoAction
    private var initialized = false
    private var lastResult: AggregatedResult? = null

    /** Callback methods for onError and onComplete. */
    private var resultCallback: LivenessListener? = null


    /**
     * Pipeline creation is tried twice; only the second failure's message reaches the callback. A
     * false result means onError has already been sent.
     */
    private fun initRenderScript(context: Context): Boolean
    {
        try
        {
            LivenessLogger.debug(TAG, "Initialize RenderScript library")
            createPipelines(context)
        }
        catch (e: RSRuntimeException)
        {
            try
            {
                LivenessLogger.debug(TAG, "Retry initializing RenderScript library")
                createPipelines(context)
            }
            catch (e1: RSRuntimeException)
            {
                LivenessLogger.error(TAG, "Retry initializing RenderScript library failed, onError()")
                resultCallback?.onError(Error(11003,
                                              "RenderScript initialization failed with message: ${e1.localizedMessage}"))
                return false
            }
        }
        return true
    }

    // Initialize the model network from the given resources path
    private fun nativeInit(resourcesPath: String) = LivenessJni.nativeInit(this, resourcesPath)

    // If the active test needed to be stopped, you can call this function
    private fun nativeInterruptTest() = LivenessJni.nativeInterruptTest(this)

    // Sends a 534x300 bitmap to the model
    private fun nativeSendImage(imageData: Bitmap, isGreyscaled: Boolean) = LivenessJni.nativeSendImage(this, imageData, isGreyscaled)

    // Defines the number of actions
    private fun nativeSetActions(numActions: Int) = LivenessJni.nativeSetActions(this, numActions)

    private fun nativeSetDownAngle(degree: Float) = LivenessJni.nativeSetDownAngle(this, degree)

    // Will control the target framerate for liveness
    private fun nativeSetFrameRate(frameRate: Int) = LivenessJni.nativeSetFrameRate(this, frameRate)


    // Extra check to validate that the pose has changed
    private fun nativeSetJumpChecker(jumpsAllowed: Int, maxXDiff: Float, maxYDiff: Float) = LivenessJni.nativeSetJumpChecker(this, jumpsAllowed, maxXDiff, maxYDiff)

    // Can be used to control the log level
    private fun nativeSetLoggingLevel(loggingLevel: Int) = LivenessJni.nativeSetLoggingLevel(this, loggingLevel)

    // number of max failures for a session to be allowed before ending the test
    private fun nativeSetMaxFail(maxFailedActions: Int) = LivenessJni.nativeSetMaxFail(this, maxFailedActions)

    // Minimum time of an action in ms
    private fun nativeSetMinTime(msMinTime: Int) = LivenessJni.nativeSetMinTime(this, msMinTime)

    // Number of images to provide for face match
    private fun nativeSetNumFaceMatchImages(numImages: Int) = LivenessJni.nativeSetNumFaceMatchImages(this, numImages)


    // Number of frames that should pass successfully during an action
    private fun nativeSetPassFrames(passFrames: Int) = LivenessJni.nativeSetPassFrames(this, passFrames)

    private fun nativeSetSideAngle(degree: Float) = LivenessJni.nativeSetSideAngle(this, degree)

    private fun nativeSetTimeout(msTimeout: Int) = LivenessJni.nativeSetTimeout(this, msTimeout)

    private fun nativeSetUpAngle(degree: Float) = LivenessJni.nativeSetUpAngle(this, degree)

    private fun nativeStartTest() = LivenessJni.nativeStartTest(this)

    private fun checkInitialized()
    {
        if (!initialized)
        {
            throw UninitializedPropertyAccessException("You need to call initAsync() first")
        }
    }

    /**
     * Initializes the native model from the given resources path once, then notifies the callback
     */
    private fun initWithResourcesPath(resourcesPath: String)
    {
        // A repeated initialization skips nativeInit but still calls onComplete, so every
        // initAsync caller gets a completion.
        if (initialized)
        {
            resultCallback?.onComplete()
            return
        }

        // Example: "/data/models" becomes "/data/models/" before nativeInit.
        var path = resourcesPath

        // Ensure path ends with '/'
        if (!path.endsWith("/", true))
        {
            path += "/"
        }

        // Initialized model
        nativeInit(path)
        // Set only after nativeInit returns. If nativeInit throws, sendImage keeps rejecting
        // frames.
        initialized = true

        // Send the Complete notification
        resultCallback?.onComplete()
    }

    private fun createPipelines(context: Context)
    {
        // A null context becomes a NullPointerException. That is not an RSRuntimeException, so
        // initRenderScript does not catch or retry it.
        val rs = RenderScript.create(context)!!

        val resizeStage = ResizeStage(rs, 534, 300)

        // Build the colour pipeline: resize, then colour conversion
        val colourStage = ColourStage(rs)
        // The same resizeStage instance is shared by both pipelines, so both produce 534x300
        // output for nativeSendImage.
        val colouredStages = listOf(resizeStage, colourStage)
        colored = Pipeline(rs, colouredStages)


        // Build the greyscale pipeline: resize, colour conversion, then greyscale conversion
        val greyscaleResizeStages = listOf(resizeStage, ColourStage(rs), GreyscaleStage(rs))
        greyscalePipeline = Pipeline(rs, greyscaleResizeStages)
    }

    private fun isModelVersionInstalled(): Boolean
    {
        val modelVersion = LivenessPrefs.getModelVersion()
        // True only when the stored version is exactly "0.8.0". Any other value, "none" included,
        // makes initAsync unzip again. The string written after unzipping must match this one.
        return modelVersion != "none" && modelVersion == "0.8.0"
    }

    /**
     * Processes image using model
     *
     * @param bitmap     Image represented as a bitmap
     * @param isGreyscaled True if the bitmap is greyscale, otherwise coloured
     */
    // Synchronized so that nativeSendImage() is not called by several threads at the same time
    @Synchronized
    private fun processBitmap(bitmap: Bitmap, isGreyscaled: Boolean)
    {
        var startTime = System.currentTimeMillis()
        nativeSendImage(bitmap, isGreyscaled)
        LivenessLogger.debug(TAG, "Kotlin nativeSendImage: isGreyscaled: $isGreyscaled -> time: ${System.currentTimeMillis() - startTime}")

        startTime = System.currentTimeMillis()
        // The bitmap is recycled only after nativeSendImage returns. Callers must not use it after
        // processBitmap.
        bitmap.recycle()
        System.gc()
        LivenessLogger.debug(TAG, "Kotlin nativeSendImage: recycle bitmap -> time: ${System.currentTimeMillis() - startTime}")
    }

    /**
     * The angle setters pass values straight to native code without checking initialization.
     */
    fun setSideAngle(degree: Float)
    {
        nativeSetSideAngle(degree)
    }

    fun setUpAngle(degree: Float)
    {
        nativeSetUpAngle(degree)
    }

    fun startTest()
    {
        // Each test starts with a fresh AggregatedResult before the native test begins.
        lastResult = AggregatedResult()
        nativeStartTest()
    }

    /**
     * Initializes Liveness in the background.
     * If no resourcesPath is given, the bundled models are unzipped from the assets unless already installed.
     * The callback is notified on completion or on error.
     */
    fun initAsync(
        context: Context,
        resourcesPath: String? = null,
        callback: LivenessListener)
    {
        // Stored before the background work starts, so errors raised during initialization reach
        // this callback. A later call replaces it.
        resultCallback = callback
        executeDefault {
            LivenessLogger.ensureLogFile()

            // On failure onError has already been sent, and preferences and models are left
            // untouched.
            if (!initRenderScript(context))
            {
                return@executeDefault
            }

            // Initialize the preferences
            LivenessPrefs.init(context)

            var path = resourcesPath

            if (path == null)
            {
                // No resourcesPath provided so default to unzipping the models

                // Get the directory of the extracted AI Models
                val outputDir = LivenessFiles.getModelsDir(context)

                // The version is written only after unzip returns, so an unzip that did not
                // complete is repeated on the next initialization.
                if (!isModelVersionInstalled())
                {
                    // Unzip the bundled models
                    val nanoTime = System.nanoTime()
                    AssetUnzipper.unzip(context.assets, destination = outputDir)
                    LivenessPrefs.setModelVersion("0.8.0")
                    LivenessLogger.debug(TAG, "Liveness Model installed: 0.8.0 in ${((System.nanoTime() - nanoTime) / 1000000).toDouble()}")
                }
                else
                {
                    LivenessLogger.debug(TAG, "Liveness Model Skipped: 0.8.0 already installed: ${LivenessPrefs.getModelVersion()}")
                }
                // Use the unzipped models directory as resources path
                path = outputDir.path
            }

            // Initialize using resource path
            initWithResourcesPath(path)
        }
    }

    /**
     * Cancels the running work and interrupts the active test
     */
    fun interruptTest()
    {
        // Pending coroutine work is cancelled before the native test is interrupted.
        cancelAll()
        nativeInterruptTest()
    }

    /**
     * Send your frame to Liveness, which will be used by the model to assert the liveness.
     * The frame is converted to a bitmap in the background and passed to the model;
     * frames arriving while another one is processed are dropped.
     */
    @Synchronized
    fun sendImage(imageData: ByteArray, width: Int, height: Int)
    {
        // Throws before anything is queued, so no frame is accepted before initialization.
        checkInitialized()

        executeMain {
            // Set on the main thread and cleared at the end of the background block. Frames
            // arriving meanwhile are dropped, not queued.
            if (!processing)
            {
                processing = true
                withDefault {
                    LivenessLogger.debug(TAG, "------- Kotlin STARTED processing frame ---------")
                    val startingTimeMs = System.currentTimeMillis()

                    // Check if a Greyscale Conversion is necessary for the current Action being performed
                    if (action == ActionType.TiltStraight) // if colored - use this pipeline
                    {
                        var startTimeMs = System.currentTimeMillis()
                        val outputAllocation = colored.process(imageData, width, height)
                        LivenessLogger.debug(TAG, "Kotlin sendImage: coloured -> bytes to allocation -> time: ${System.currentTimeMillis() - startTimeMs}")
                        startTimeMs = System.currentTimeMillis()
                        val bitmap = PipelineStage.Converter.toBitmap(outputAllocation)
                        LivenessLogger.debug(TAG, "Kotlin sendImage: coloured -> allocationToBitmap -> time: ${System.currentTimeMillis() - startTimeMs}")
                        processBitmap(bitmap, false)
                    }
                    else // otherwise the bitmap is sent flagged as greyscale
                    {
                        var startTimeMs = System.currentTimeMillis()
                        val outputAllocation = greyscalePipeline.process(imageData, width, height)
                        LivenessLogger.debug(TAG, "Kotlin sendImage: grayscaled -> bytes to allocation -> time: ${System.currentTimeMillis() - startTimeMs}")
                        startTimeMs = System.currentTimeMillis()
                        val bitmap = PipelineStage.Converter.toBitmap(outputAllocation)
                        LivenessLogger.debug(TAG, "Kotlin sendImage: grayscaled -> allocationToBitmap -> time: ${System.currentTimeMillis() - startTimeMs}")
                        processBitmap(bitmap, true)
                    }

                    // Full pipeline
                    LivenessLogger.debug(TAG, "Kotlin full pipeline processing time: ${System.currentTimeMillis() - startingTimeMs} ms")
                    LivenessLogger.debug(TAG, "------- Kotlin FINISHED processing frame ---------")

                    // Cleared only after processBitmap returns, so the next frame is accepted only
                    // once this one is fully sent.
                    processing = false
                }
            }
        }
    }

    /**
     * Configure Liveness to allow settings on logging and other features.
     */
    fun configure(configuration: Configuration)
    {
        // Action times in Configuration are seconds, converted to ms below, e.g. actionTimeout 10
        // gives nativeSetTimeout(10000).
        LivenessLogger.info(TAG, configuration.toString())
        // The native logging level follows LivenessLogger's current level, not a field of
        // configuration.
        LivenessLogger.info(TAG, "Logging level: ${LivenessLogger.getLogLevel()} and file: ${LivenessLogger.getLogFile()}")

        // Action timeout in ms
        nativeSetTimeout(configuration.actionTimeout * 1000)

        // Minimum time of an action in ms
        nativeSetMinTime(configuration.actionMinTime * 1000)

        // How many actions can a session handle
        nativeSetActions(configuration.numberOfActions)

        // Target frame rate
        nativeSetFrameRate(configuration.frameRate)

        // The maximum number of failed actions allowed in a test
        nativeSetMaxFail(configuration.numberOfMaxFailures)

        // Number of images for face match
        nativeSetNumFaceMatchImages(configuration.numberOfFaceImages)


        // Specify how many frames in a row do we pass
        nativeSetPassFrames(configuration.passFrames)

        // How many jumps are allowed
        // how much the face can move compared to previous frames
        nativeSetJumpChecker(configuration.jumpsAllowed, configuration.jumpsMaxXDiff, configuration.jumpsMaxYDiff)

        // Set the log level in the liveness core
        nativeSetLoggingLevel(LivenessLogger.getLogLevel().value)
    }

    fun setDownAngle(degree: Float)
    {
        nativeSetDownAngle(degree)
    }

    // Guess: the native engine's calls back (none in the tree): the action it asks for, each action's outcome, the test's end.
    internal fun onActionEvent(actionValue: Int)
    {
        action = ActionType.fromValue(actionValue)
        resultCallback?.onActionEvent(LivenessActionEvent(action))
    }

    internal fun onActionResult(state: ActionResultState)
    {
        lastResult = lastResult?.let { it.copy(actionResultState = it.actionResultState + state) }
    }

    internal fun onTestResult(finalResult: TestResultStatus, failureReason: ActionIssue)
    {
        lastResult?.copy(finalResult = finalResult, failureReason = failureReason)?.let { resultCallback?.onTestResult(it) }
    }
}
