/*
 * Runs a camera screen that captures a document, a selfie or another preset kind, and reports the
 * result. onCreate reads the intent extras into the shared sScannerType, builds the preview
 * fragment, the device metadata and an IdentityScannerStory presenter, then installs a camera
 * fragment. The camera fragment calls back through CameraCallback with readiness, frames and
 * photos, which go to the presenter. The presenter answers through ScannerView to show quality
 * errors or a preview, or to finish. Each finishing path unmutes the camera, hands its result to
 * the event service obtained in onStart and finishes the activity.
 */
package com.wellenix.mjcs.scanner

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import app.capture.AccessibilityDelayResolver
import app.capture.AnimatorCallbacks
import app.capture.AnnouncementManager
import app.capture.DescriptorReader
import app.capture.ErrorDetailsRegistry
import app.capture.QualityCheckErrorHandler
import app.capture.hideSystemBarsTransient
import app.capture.isActivityAlive
import app.capture.isProgressDialogShowing
import app.capture.setHelpListener
import app.ids.BaseCameraFragment
import app.ids.CameraCallback
import app.scan.ui.WindowUiApplier
import app.scanner.DocumentCheck
import app.scanner.IdScanSdk
import app.scanner.LocalizedActivity
import app.scanner.R
import app.ui.widgets.ErrorViewLayout
import app.ui.widgets.PlaceholderLayout
import capture.metrics.CaptureMetadata
import com.wellenix.ides.Document
import com.wellenix.mjcs.MjcsEventService
import com.wellenix.mjcs.util.ScannerType
import device.DeviceMetadata
import device.MetadataSources
import identity.scanner.IdentityScanner
import identity.scanner.IdentityScannerStory
import identity.scanner.ScannerView
import normevo.FragmentArgs
import normevo.NormeVoFragment
import profile2.ProfileManager
import ui.animation.OperationResult

/**
 * Serves as the presenter's view, the preview fragment's image listener and the camera fragment's
 * callback, so all three talk back only through this activity.
 */
class DocumentScannerActivity : LocalizedActivity(),
    ScannerView,
    NormeVoFragment.ImageReadyListener,
    CameraCallback {
    /**
     * Each key is prefixed with the simple class name, so SCANNER_TYPE_KEY is
     * "DocumentScannerActivity.scannerType".
     */
    companion object {
        private val TAG = DocumentScannerActivity::class.java.simpleName

        @JvmField
        val SCANNER_TYPE_KEY = "$TAG.scannerType"
        @JvmField
        val ALERT_DIALOG_KEY = "$TAG.alertDialog"
        @JvmField
        val ALERT_DIALOG_TIME_KEY = "$TAG.alertDialogTime"
        @JvmField
        val ALERT_DIALOG_MESSAGE_KEY = "$TAG.alertDialogMessage"
        @JvmField
        val CAMERA_SWITCH_VISIBILITY_KEY = "$TAG.cameraSwitchVisibility"
        @JvmField
        val CAMERA_HELP_VISIBILITY_KEY = "$TAG.cameraHelpVisibility"
        @JvmField
        val CAMERA_TRIGGER_VISIBILITY_KEY = "$TAG.cameraTriggerVisibility"
        @JvmField
        val CAMERA_MANUAL_CAPTURE_TOGGLE_VISIBILITY_KEY = "$TAG.cameraManualCaptureToggleSwitchVisibility"
        @JvmField
        val CROPPING_TYPE_KEY = "$TAG.croppingType"
        @JvmField
        val SCREENSHOTS_ENABLED_KEY = "$TAG.screenshotsEnabled"

        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException, and nearly every method here reads it.
         */
        lateinit var sScannerType: ScannerType

        /**
         * Filled from the "scannerCustom" extra; used for scanner code 7 and, when present, as the
         * source of the quality-check flags in the device metadata.
         */
        private var customScannerType: ScannerType? = null

        /**
         * Lives in the companion, so it outlives one activity instance; a launch without extras
         * reuses the last value instead of resetting to 1.
         */
        private var scannerTypeCode = 1

        /**
         * Set from ALERT_DIALOG_KEY in onCreate; onCameraReady shows dialogMessage as a popup only
         * while this is true.
         */
        private var alertDialogEnabled = false
    }

    private var presenter: IdentityScanner? = null
    private var previewFragment: NormeVoFragment? = null
    private var captureFragment: BaseCameraFragment? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * True while the camera fragment fills the container and false while the preview does;
     * onBackPressed uses it to choose between leaving and rebuilding the camera.
     */
    private var cameraActive = true
    private var eventService: MjcsEventService? = null
    // Flag for showing banner/frame after given time
    private var manualCaptureEnabled = true
    // Time delay before displaying frame and banner (in ms)
    private var manualCaptureDelay: Long = 15000L
    // Time delay for displaying manual capture button (in ms)
    private var triggerDelay: Long = 15000L
    /**
     * The no-argument constructor binds to the current thread's Looper. Only stopCaptureAnimation
     * posts here, so the manual toggle can cancel those posts without touching the delayed
     * reveals.
     */
    private val handler = Handler()
    /**
     * Carries the delayed banner, frame and capture-button reveals from onCameraReady; onDestroy
     * clears it.
     */
    private val revealHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned in both branches of the second extras block in onCreate, before onCameraReady reads
     * it.
     */
    private lateinit var dialogMessage: String

    // -------------------------------------------------------------------------
    // UI helpers
    // -------------------------------------------------------------------------

    private val accessibilityManagerLazy = lazy {
        // The safe cast yields null when the service is not an AccessibilityManager; callers then
        // treat accessibility as off.
        getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    }

    private fun getAccessibilityManager() = accessibilityManagerLazy.value

    private fun announceAccessibility() {
        AnnouncementManager.announce(getAccessibilityManager(), getString(R.string.ACCESSIBILITY_ANNOUNCEMENT))
    }

    private fun setAccessibilityTimeout() {
        // Example: configured 3000 ms with accessibility on gives 5000 ms; 8000 ms stays 8000 ms;
        // with accessibility off, the configured value is used unchanged.
        val configured = sScannerType.qualityCheckConfig.errorDisplayPeriodMilliseconds
        val am = getAccessibilityManager()
        // With accessibility enabled errors stay visible for at least 5 seconds
        val effective = if (am != null && am.isEnabled && configured < 5000L) {
            5000L
        } else {
            configured
        }
        // A static on QualityCheckErrorHandler, so it is shared; onDestroy resets the handler.
        QualityCheckErrorHandler.displayDelay = effective
    }

    private fun recreateScanner() {
        // Removes the old camera fragment before building a new one. This runs from onCreate and
        // when back is pressed on the preview.
        captureFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        captureFragment = null
        // The capture button starts hidden; onCameraReady decides later whether and when to show
        // it.
        captureFragment = BaseCameraFragment.Builder()
            .setTapToFocusAllowed(true)
            .setInfoButtonVisible(sScannerType.isInfoButtonVisible)
            .setCaptureButtonVisible(false)
            .setDefaultCameraFacing(sScannerType.cameraFacing)
            .setTemplateKeys(sScannerType.template)
            .setPhotoSize(sScannerType.photoSize)
            .build()
        captureFragment?.apply {
            setCallback(this@DocumentScannerActivity)
            setMuted(sScannerType.isFrameProcessing)
        }
        // The presenter must already exist here, because showCameraFragment stops its capture
        // processing.
        openCamera()
    }

    fun openCamera() {
        // Tries the transaction once more after an IllegalStateException. A second failure ends
        // the screen through showError with code 5.
        IdScanSdk.logInfo(TAG, "openCamera()")
        try {
            showCameraFragment()
        } catch (e: IllegalStateException) {
            IdScanSdk.logDebug(TAG, getString(R.string.ERROR_FORMAT, e.localizedMessage))
            try {
                showCameraFragment()
            } catch (ee: IllegalStateException) {
                showError(5, ee.localizedMessage)
            }
        }
    }

    fun setCaptureActive(isActive: Boolean) {
        // runOnUiThread runs at once on the UI thread and otherwise posts, so this is callable
        // from any thread.
        runOnUiThread { captureFragment?.cameraFrameInteraction?.setCaptureActive(isActive) }
    }

    private fun showCameraFragment() {
        // Needs captureFragment to be built first, as recreateScanner does.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_left,
                R.animator.slide_out_left,
                R.animator.slide_in_right,
                R.animator.slide_out_right
            )
            .replace(R.id.camera_container, captureFragment!!)
            .commit()
        cameraActive = true
        presenter?.stopCaptureProcessing()
    }

    private fun showPreviewFragment(documentImage: Bitmap) {
        // The bitmap and listener are handed over before the fragment is shown, so the cropped
        // result comes back through onImageReady.
        previewFragment?.setLastBitmap(documentImage)
        previewFragment?.setImageReadyListener(
            this@DocumentScannerActivity
        )
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_left,
                R.animator.slide_out_left,
                R.animator.slide_in_right,
                R.animator.slide_out_right
            )
            .replace(R.id.camera_container, previewFragment!!)
            .commit()
        cameraActive = false
    }

    // Resumes capturing once the ID animation has ended, then unmutes the feed
    private fun stopCaptureAnimation() {
        // With a frame interaction, capture is re-enabled only when the ID animation ends; without
        // one, it is re-enabled at once.
        val frameInteraction = captureFragment?.cameraFrameInteraction
        if (frameInteraction != null) {
            frameInteraction.setIdAnimationListener(
                AnimatorCallbacks(onAnimationEnd = { presenter?.setCaptureEnabled(true) })
            )
        } else {
            presenter?.setCaptureEnabled(true)
        }
        // Posted to handler so that checking the manual toggle can cancel it. When it runs, the
        // feed is muted and capture goes active only for frame-processing scanners.
        handler.post {
            captureFragment?.setMuted(true)
            setCaptureActive(sScannerType.isFrameProcessing)
        }
    }

    // -------------------------------------------------------------------------
    // ScannerView — UI and camera callbacks
    // -------------------------------------------------------------------------

    override fun showCaptureAgain() {
        runOnUiThread {
            // Binding a null view with DEFAULT clears any error or success frame shown before.
            captureFragment?.cameraFrameInteraction?.bindFrame(null, OperationResult.DEFAULT)
        }
    }

    override fun hideProgress() {
        if (isProgressDialogShowing(progressDialog)) progressDialog?.dismiss()
    }

    override fun onCaptureStarted() {
        presenter?.startCaptureProcessing()
    }

    override fun showProcessingFinished() {
        runOnUiThread {
            // Shows a placeholder in the frame with the SUCCESS result.
            captureFragment?.cameraFrameInteraction?.bindFrame(PlaceholderLayout(this), OperationResult.SUCCESS)
        }
    }

    override fun showQualityError(type: DocumentCheck.CheckEntry) {
        runOnUiThread {
            // Details may be null for an unknown key; the error view is still bound, but nothing
            // is announced.
            val errorDetails = ErrorDetailsRegistry.getDetails(type.errorKey)
            val errorView = ErrorViewLayout(this)
            errorView.setErrorViews(errorDetails)
            if (errorDetails != null) {
                AnnouncementManager.announce(getAccessibilityManager(), getString(errorDetails.titleRes))
            }
            captureFragment?.cameraFrameInteraction?.bindFrame(errorView, OperationResult.ERROR)
        }
    }

    /**
     * Unmutes, passes the bitmap to the event service if one has been delivered, then closes the
     * screen.
     */
    override fun finishWithBitmap(bitmap: Bitmap) {
        captureFragment?.setMuted(false)
        IdScanSdk.logDebug(TAG, "finish()")
        eventService?.handleBitmap(bitmap)
        finish()
    }

    override fun setCaptureEnabled(enabled: Boolean) {
        runOnUiThread { captureFragment?.cameraFrameInteraction?.setFrameActive(enabled) }
    }

    override fun showDocumentPreview(documentImage: Bitmap) {
        // Same single retry as openCamera; a second IllegalStateException ends the screen with
        // error code 2.
        try {
            showPreviewFragment(documentImage)
        } catch (e: IllegalStateException) {
            IdScanSdk.logDebug(TAG, getString(R.string.ERROR_FORMAT, e.localizedMessage))
            try {
                showPreviewFragment(documentImage)
            } catch (ee: IllegalStateException) {
                showError(2, ee.localizedMessage)
            }
        }
    }

    override fun onImageReady(fragment: NormeVoFragment?, image: Bitmap?, rotation: Int) {
        // A null image returns without calling the presenter; the fragment and rotation arguments
        // are not used.
        presenter?.onNormeVoFinish2(image ?: return)
    }

    override fun resetCapture() {
        // The != true test also passes when captureFragment is null, in which case showPopup is
        // simply not called.
        if (captureFragment?.isDetached != true) {
            // Show the help popup for 5 seconds
            captureFragment?.showPopup(getString(R.string.HELP_POPUP), 5000L)
        }
    }

    override fun finishWithDocument(document: Document) {
        captureFragment?.setMuted(false)
        IdScanSdk.logDebug(TAG, "finish($document)")
        eventService?.handleDocument(document)
        finish()
    }

    /**
     * Every error and cancel path ends here: the code and message are wrapped in a ScannerError
     * for the event service, and the activity finishes.
     */
    override fun showError(error: Int, message: String) {
        captureFragment?.setMuted(false)
        IdScanSdk.logDebug(TAG, "finish($error, $message)")
        eventService?.handleScannerError(ScannerError(error, message))
        finish()
    }

    // -------------------------------------------------------------------------
    // CameraCallback
    // -------------------------------------------------------------------------

    /**
     * Once the camera is initialized display the template on top of the feed
     */
    override fun onCameraReady() {
        // Runs each time the camera reports ready. It first resets the controls, then schedules
        // the banner, frame and button by scanner kind.
        captureFragment?.isLogoVisible = IdScanSdk.configuration.isLogoShow
        captureFragment?.isFlashButtonVisible = true
        captureFragment?.isFacingButtonVisible = sScannerType.isSwitchButtonVisible
        captureFragment?.isInfoButtonVisible = sScannerType.isInfoButtonVisible
        captureFragment?.showTemplate(sScannerType.template, -1L)
        captureFragment?.isCaptureButtonVisible = false
        captureFragment?.cameraFrameInteraction?.apply {
            setFrameVisible(false, false)
            setBannerVisible(false, false)
        }
        // Check if should show manual capture button (Either depending on document type & manual delay)/or (Regardless of document type)
        val manualCaptureEnabledForType = (
            sScannerType.type == ScannerType.ScannerKind.FRONT ||
                sScannerType.type == ScannerType.ScannerKind.BACK
            )
        // With the toggle on for a FRONT or BACK scanner, the banner and frame appear after
        // manualCaptureDelay. With the toggle off, triggerDelay decides the button: -1 never, 0 at
        // once, 15000 after 15 s. Any other kind shows the button at once.
        if (manualCaptureEnabled && manualCaptureEnabledForType) {
            captureFragment?.isCaptureButtonVisible = false
            // Show banner and frame once the delay has passed
            revealHandler.postDelayed({
                enableControls(this)
            }, manualCaptureDelay)
        } else if (manualCaptureEnabledForType) {
            captureFragment?.cameraFrameInteraction?.setBannerVisible(false, null)
            captureFragment?.cameraFrameInteraction?.setFrameVisible(false, null)
            if (triggerDelay < 0L) {
                captureFragment?.isCaptureButtonVisible = false
            } else if (triggerDelay == 0L) {
                captureFragment?.isCaptureButtonVisible = true
            } else {
                revealHandler.postDelayed({
                    enableManualCapture(this)
                }, triggerDelay)
            }
        } else {
            captureFragment?.isCaptureButtonVisible = true
        }
        // Shown only when the alert flag is on and a message was supplied.
        if (alertDialogEnabled && dialogMessage.isNotEmpty()) {
            captureFragment?.showPopup(dialogMessage, -1L)
        }
        // Frame-processing scanners start inactive and unmuted, then stopCaptureAnimation later
        // mutes and reactivates them. In the else branch isFrameProcessing is false, so the feed
        // is unmuted.
        if (sScannerType.isFrameProcessing) {
            setCaptureActive(false)
            captureFragment?.setMuted(false)
            stopCaptureAnimation()
        } else {
            captureFragment?.setMuted(sScannerType.isFrameProcessing)
        }
        // Wires the presenter's cancel and showCaptureAgain as the two help actions.
        captureFragment?.setHelpListener(sScannerType.isFrameProcessing, {
            presenter?.cancel()
        }, { showCaptureAgain() })
        showCaptureAgain()
        captureFragment?.cameraFrameInteraction?.clearCapture()
        // Checking the toggle disables automatic capture, announces the change, cancels pending
        // handler posts and records it in the metadata. Unchecking restarts automatic capture
        // through stopCaptureAnimation.
        captureFragment?.cameraFrameInteraction?.setManualCaptureStateChangeAction { isChecked ->
            presenter?.also {
                it.setCaptureEnabled(!isChecked)
            }
            if (isChecked) {
                announceAccessibility()
                // This clears only callbacks posted to handler, such as the one from
                // stopCaptureAnimation. The delayed reveals above were posted to revealHandler
                // instead.
                handler.removeCallbacksAndMessages(null)
                (MetadataSources.secondary as CaptureMetadata).setManualToggleEnabled(isChecked)
            } else {
                stopCaptureAnimation()
            }
        }
    }

    override fun onPhotoTaken(photo: Bitmap) {
        // copy(config, true) gives the presenter a new mutable bitmap rather than the camera's
        // instance.
        presenter?.onCaptureBitmap(photo.copy(photo.config, true))
    }

    override fun onPreviewFrame(frame: ByteArray, width: Int?, height: Int?) {
        // Both dimensions must be non-null; the !! operators throw otherwise.
        presenter?.onFrameReady2(frame, width!!, height!!)
    }

    override fun onError(e: Exception) {
        // Falls back to toString when the exception has no message.
        showError(5, e.message ?: e.toString())
    }

    // -------------------------------------------------------------------------
    // Activity overrides
    // -------------------------------------------------------------------------

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // On the camera, back reports cancellation with code 6 unless the configuration overrides
        // it, then leaves. On the preview, it rebuilds the camera instead.
        if (cameraActive) {
            if (!IdScanSdk.configuration.isOverrideDocumentScannerCancel) {
                showError(6, getString(R.string.CANCELLED_MESSAGE))
            }
            super.onBackPressed()
        } else {
            recreateScanner()
        }
    }

    override fun onCancel() {
        // Same cancellation report as back on the camera, but without leaving the activity
        // directly.
        if (!IdScanSdk.configuration.isOverrideDocumentScannerCancel) {
            showError(6, getString(R.string.CANCELLED_MESSAGE))
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance closes at once, so the scanner never resumes from saved state.
        if (savedInstanceState != null) {
            finish()
            return
        }
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Hide system bars
        hideSystemBarsTransient()
        setContentView(R.layout.document_scanner_layout)

        // Check if screenshots are enabled or not
        if (intent.extras?.getBoolean(SCREENSHOTS_ENABLED_KEY, false) != true) {
            // Hide content in app preview and prevent screenshots inside the app
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Only 99 changes behaviour later; any other value leaves IDES cropping off.
        var croppingType = 98
        /** Gather scanner parameters */
        intent.extras?.also { bundle ->
            scannerTypeCode = bundle.getInt(SCANNER_TYPE_KEY, 1)
            customScannerType = bundle.getParcelable("scannerCustom")
            croppingType = bundle.getInt(CROPPING_TYPE_KEY, 98)
            // Defaults to false when the extra is absent.
            manualCaptureEnabled = bundle.getBoolean("manual_capture_toggle_enabled")
            // getInt returns 0 for a missing key, and the resolver combines that with the toggle
            // flag and the accessibility state.
            manualCaptureDelay = AccessibilityDelayResolver.resolveCaptureDelay(
                getAccessibilityManager(),
                manualCaptureEnabled,
                bundle.getInt(CAMERA_MANUAL_CAPTURE_TOGGLE_VISIBILITY_KEY).toLong(),
            )
            // A missing extra gives 0, which onCameraReady treats as showing the capture button at
            // once.
            triggerDelay = bundle.getInt(CAMERA_TRIGGER_VISIBILITY_KEY).toLong()
        }
        // Codes 1, 4 and 5 pick presets. Code 7 uses the custom type, or the front preset when
        // none was passed. Any other code also gets the front preset.
        sScannerType = when (scannerTypeCode) {
            1 -> ScannerType.ScannerTypePresets.createFrontScanner(R.string.DEFAULT_TITLE)

            4 -> ScannerType.ScannerTypePresets.createSelfieScanner(R.string.SELFIE_TITLE)

            5 -> ScannerType.ScannerTypePresets.createProofOfAddressScanner(R.string.PROOF_OF_ADDRESS_TITLE)

            7 -> customScannerType ?: ScannerType.ScannerTypePresets.createFrontScanner(R.string.DEFAULT_TITLE)

            else -> ScannerType.ScannerTypePresets.createFrontScanner(R.string.DEFAULT_TITLE)
        }
        // Cropping type 99 requests cropping by IDES
        sScannerType.isIdesCroppingRequired = croppingType == 99
        // A second pass over the extras, because its defaults come from the preset chosen above.
        intent.extras?.also { bundle ->
            alertDialogEnabled = bundle.getBoolean(ALERT_DIALOG_KEY, sScannerType.popupDuration.toInt() != 0)
            if (alertDialogEnabled) {
                sScannerType.popupDuration = bundle.getInt(ALERT_DIALOG_TIME_KEY, sScannerType.popupDuration.toInt()).toLong()
            } else {
                sScannerType.popupDuration = 0
            }
            dialogMessage = bundle.getString(ALERT_DIALOG_MESSAGE_KEY, "")
            sScannerType.captureButtonShowDelay = triggerDelay
            sScannerType.isInfoButtonVisible = bundle.getBoolean(CAMERA_HELP_VISIBILITY_KEY, sScannerType.isInfoButtonVisible)
            sScannerType.isSwitchButtonVisible = bundle.getBoolean(CAMERA_SWITCH_VISIBILITY_KEY, sScannerType.isSwitchButtonVisible)
        } ?: run {
            // Without extras, dialogMessage still gets a value, since onCameraReady reads it.
            dialogMessage = ""
        }
        // Precedence: the supplied message, then the preset's string resource, then the preset's
        // own text, then the default title.
        sScannerType.popupMessageString = when {
            dialogMessage.isNotBlank() -> dialogMessage
            sScannerType.popupMessage != 0 -> getString(sScannerType.popupMessage)
            sScannerType.popupMessageString.isNotBlank() -> sScannerType.popupMessageString
            else -> getString(R.string.DEFAULT_TITLE)
        }
        IdScanSdk.logDebug(TAG, "onCreate() -> ScannerType: ${sScannerType}")

        // The preview crops and caps the image edge at the scanner's maximum.
        previewFragment = NormeVoFragment.newInstance(
            Bundle().apply {
                putInt(FragmentArgs.KEY_DEFAULT_ROTATION, sScannerType.rotation)
                putBoolean(FragmentArgs.KEY_EXTRA_CROP, true)
                putInt(FragmentArgs.KEY_MAX_WIDTH, sScannerType.maxEdgeLength)
            }
        )
        // Must be a CaptureMetadata, because the manual toggle handler casts it back.
        MetadataSources.secondary = CaptureMetadata(this)
        MetadataSources.primary = (
            DeviceMetadata(applicationContext).apply {
                mjcsVersion = "12.4.1"
                // Uses the first listed profile's resource version, or an empty string when there
                // are no profiles.
                profileVersion = ProfileManager.listProfiles().firstOrNull()?.resourceVersion.orEmpty()
                profileDescription = DescriptorReader.readDescriptor()
                (customScannerType ?: sScannerType).qualityCheckConfig.run {
                    // Each quality check is stored as "1" or "0", taken from the custom type when
                    // one was passed.
                    blurCheckEnabled = if (this.enableBlur) "1" else "0"
                    glareCheckEnabled = if (this.enableGlare) "1" else "0"
                    lowResCheckEnabled = if (this.enableDistance) "1" else "0"
                    boundaryCheckEnabled = if (this.enableBoundary) "1" else "0"
                }
                this.setImplementationType("DOCUMENT_SCANNER")
            }
        )
        // Runs after sScannerType is assigned, since it reads the error display period.
        setAccessibilityTimeout()
        // Created before recreateScanner, so showCameraFragment can reach it.
        presenter = IdentityScannerStory(this, sScannerType)
        recreateScanner()
    }

    override fun onDestroy() {
        // Cancels pending reveals, so they do not touch a destroyed fragment.
        revealHandler.removeCallbacksAndMessages(null)
        // The presenter is destroyed in onDestroy rather than onStop.
        presenter?.destroy()
        // Clears the static display delay and pending announcements shared with other screens.
        QualityCheckErrorHandler.reset()
        AnnouncementManager.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume and focus change, because the system can bring the bars back.
        WindowUiApplier.applyWindowUi(this, R.id.camera_container)
        // Guard - if Camera permission is denied at the system level
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Finishes with code 21 when the camera permission has been revoked.
            showError(21, "Camera permission missing")
        }
    }

    override fun onStart() {
        super.onStart()
        // The service arrives through the callback, so eventService can still be null for early
        // results.
        MjcsEventService.registerService(this) { eventService = it }
    }

    override fun onStop() {
        hideProgress()
        // Dropped so showProgress builds a new dialog for this window next time.
        progressDialog = null
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        WindowUiApplier.applyWindowUi(this, R.id.camera_container)
    }

    override fun showProgress() {
        // Created once and reused; it is shown only while the activity is alive.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this).also {
                it.setMessage(getString(R.string.PROGRESS_MESSAGE))
            }
        }
        if (isActivityAlive) {
            progressDialog?.show()
        }
    }

    // -------------------------------------------------------------------------
    // Delayed UI actions
    // -------------------------------------------------------------------------

    private fun enableControls(activity: DocumentScannerActivity) {
        // Called from revealHandler after manualCaptureDelay.
        activity.captureFragment?.cameraFrameInteraction?.setBannerVisible(true, null)
        activity.captureFragment?.cameraFrameInteraction?.setFrameVisible(true, null)
    }

    private fun enableManualCapture(activity: DocumentScannerActivity) {
        // Called from revealHandler after triggerDelay, when the toggle is off.
        activity.captureFragment?.isCaptureButtonVisible = true
    }
}
