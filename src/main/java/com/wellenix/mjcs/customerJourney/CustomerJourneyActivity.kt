/*
 * Runs a scanning journey inside one activity: it reads its configuration from intent extras,
 * builds a JourneyClient and a CustomerJourney, and then acts as the ScanScreen that the journey
 * drives. The journey calls back here to swap fragments in one container (camera, liveness, image
 * crop, manual address or injected screens), to configure the camera frame, to show dialogs and to
 * finish with a result. Results and errors go to MjcsEventService, which is bound in onStart; an
 * error raised before binding is held in onServiceReady until then. The fields currentTag,
 * cameraPending, normeVoPending and livenessPending are shared between the fragment methods, and
 * they decide whether showProgress adds the camera again or only reruns onCameraReady. NFC scanner
 * settings are saved and restored across recreation, so that onActivityResult can still reach the
 * scanner.
 */
package com.wellenix.mjcs.customerJourney

import dialog.InfoDialog
import address.ManualAddressInputFragment
import device.DeviceMetadata
import device.MetadataSources
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ids.BaseCameraFragment
import app.ids.CameraCallback
import callback.ServiceCallback
import com.renvovo.idscan.bento.enterprice.Credentials
import com.renvovo.idscan.bento.enterprice.data.Certificate
import com.renvovo.idscan.bento.enterprice.response.ResponseJourney
import com.renvovo.idscan.bento.enterprice.response.data.JourneyDefinition
import com.renvovo.idscan.bento.enterprice.response.data.ResponseVersionInfo
import com.wellenix.mjcs.MjcsEventService
import com.wellenix.mjcs.util.ScannerType
import app.entry.model.EntryResponse
import app.entry.model.JourneyClient
import app.scan.ui.CallbackFragment
import app.scan.ui.CustomerJourney
import app.scan.ui.AdditionalDataStore as EnterpriseRequestModifier
import app.scan.ui.ScanBaseFragment
import app.scan.ui.ScanFragment
import app.scan.ui.ScanNavigator
import app.scan.ui.ScanScreen
import app.scan.ui.ScanView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.liveness.LivenessFragment2
import normevo.FragmentArgs as NormeVoArgs
import normevo.NormeVoFragment
import capture.metrics.CaptureMetadata as MjcsMetadata
import navigation.NavigationAction
import ozone.nfc.OzoneNfcFlow
import nfc.OzoneNfcScanner
import ui.animation.OperationResult
import profile2.ProfileManager
import sdk.Anims
import sdk.Drawables
import app.scanner.IdScanSdk
import sdk.Ids
import app.scanner.DocumentCheck as ImageCheck
import sdk.Layouts
import app.scanner.LocalizedActivity
import sdk.Strings
import app.capture.AccessibilityDelayResolver
import app.capture.AnimatorCallbacks
import app.capture.AnnouncementManager
import app.capture.DescriptorReader
import app.capture.ErrorDetailsRegistry
import app.capture.QualityCheckErrorHandler
import app.capture.SharedPreferencesProvider
import app.capture.setHelpListener
import app.capture.hideSystemBarsTransient
import app.capture.isActivityAlive
import app.capture.replaceFragment
import app.ui.widgets.ActionProgressDialog
import app.ui.widgets.ErrorViewLayout
import app.ui.widgets.PlaceholderLayout

/**
 * Entry point that runs the customer journey.
 *
 * Start it with a [CustomerJourneyConfig] under [CONFIG_EXTRA], or with the base URL, [Credentials] and
 * certificates under [BASE_LINK_EXTRA], [CREDENTIALS_EXTRA] and [CERTIFICATES_EXTRA].
 *
 * Results and errors are delivered through [MjcsEventService].
 */
@Suppress("TooManyFunctions")
open class CustomerJourneyActivity : LocalizedActivity(),
    ScanScreen,
    ServiceCallback,
    CameraCallback,
    NormeVoFragment.ImageReadyListener,
    ManualAddressInputFragment.Listener {
    /**
     * The journey engine. It is assigned only when the extras pass validation and construction
     * succeeds, so methods that call it without an isInitialized check assume that onCreate
     * reached that branch.
     */
    private lateinit var mJourney: ScanView

    /**
     * A new instance is built by createScannerFragment in onCreate and again on every
     * onActivityResult; it is added to the container only later, under the tag "camera".
     */
    private var scannerFragment: BaseCameraFragment? = null
    private var progressDialog: ActionProgressDialog? = null
    private var navigator: ScanNavigator? = null
    /**
     * Assigned by startCapture; getOnRetryAction, getOnSkipAction and hideToolbar need
     * startCapture to have run first.
     */
    private lateinit var livenessFragment: LivenessFragment2
    /**
     * Assigned by startEnterpriseRequest, or rebuilt in onCreate from saved state;
     * onSaveInstanceState writes its client settings and journey ID back out.
     */
    private lateinit var nfcScanning: OzoneNfcScanner
    private lateinit var nfcScanningOzone: OzoneNfcFlow
    /**
     * Set only in startEnterpriseRequest and not restored, so after recreation onActivityResult
     * skips NFC handling until a new request sets it again.
     */
    private lateinit var nfcScanningListener: OzoneNfcFlow.Listener
    /**
     * Assigned when the bind callback in onStart fires. It is internal so that ReportErrorAction
     * can queue errors on it.
     */
    internal lateinit var service: MjcsEventService
    /**
     * Tag of the fragment last put in the container. Null means nothing is tracked, which makes
     * showFragment add instead of replace; "camera" and "manual" are set by this class, and
     * handleBackPressed looks the tag up.
     */
    private var currentTag: String? = null
    private lateinit var customerJourneyConfig: CustomerJourneyConfig

    /**
     * Runs finishCameraStart after the ID animation starts; all of its posts are dropped when
     * manual capture is toggled on.
     */
    private val mainHandler = Handler()
    /**
     * Holds the delayed reveals of the banner, frame and capture button posted by
     * configureScanner; it is cleared in onDestroy.
     */
    private val revealHandler = Handler()

    private var backPressedCallback: OnBackPressedCallback? = null

    private lateinit var mNormeVoFragment: NormeVoFragment
    /**
     * The three pending flags tell showProgress that the camera has left the container and must be
     * put back. cameraPending starts true, so the first showProgress adds the camera.
     */
    private var normeVoPending = false
    private var livenessPending = false
    /**
     * Deferred action run once when the service binds, then reset to a no-op so that it cannot run
     * twice; reportErrorOnUi stores an error report here.
     */
    private var onServiceReady: () -> Unit = { }
    private var cameraPending = true
    /**
     * The current camera mode. Its isFrameProcessing decides how onCameraReady, finishCameraStart
     * and setScannerType treat the scanner.
     */
    private var scannerType = ScannerType.ScannerTypePresets.createFrontScanner(Strings.frontScanMessage)

    /**
     * Null when the system service is missing or of another type, so every use goes through a safe
     * call.
     */
    private val accessibilityManager: AccessibilityManager? by lazy {
        getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the restore below, because the restored OzoneNfcScanner wraps this same
        // flow.
        nfcScanningOzone = OzoneNfcFlow(this, this)

        // The NFC scanner is restored only when a non-empty base URL was saved. Missing values
        // fall back to empty credentials, a timeout of 0, no certificates and an empty journey ID.
        savedInstanceState?.let {
            val baseUrl = savedInstanceState.getString("key_base_url") ?: ""
            val credentials = savedInstanceState.getParcelable<Credentials>("key_credentials") ?: Credentials()
            val timeout = savedInstanceState.getInt("key_time_out")
            val certificates = savedInstanceState.getParcelableArrayList<Certificate>("key_certificates") ?: ArrayList()
            val journeyId = savedInstanceState.getString("key_journey_id") ?: ""
            if (baseUrl.isNotEmpty()) {
                nfcScanning = OzoneNfcScanner(
                    nfcScanningOzone,
                    JourneyClient.Builder(this)
                        .withBaseUrl(baseUrl)
                        .withCredentials(credentials)
                        .withTimeout(timeout)
                        .withCertificates(certificates)
                        .build(),
                    journeyId
                )
            }
        }

        // Must come before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        hideSystemBarsTransient()

        setContentView(Layouts.activityCustomerJourney)

        intent.extras?.let {
            val baseUrl: String? = it.getString(BASE_LINK_EXTRA)
            val credentials: Credentials? = it.getParcelable(CREDENTIALS_EXTRA)
            val certificates = it.getParcelableArrayList<Certificate>(CERTIFICATES_EXTRA) ?: listOf()
            // A full config under CONFIG_EXTRA wins. Otherwise one is built from the three
            // separate extras, with missing ones turned into empty values, so the checks below
            // catch them.
            customerJourneyConfig = it.getParcelable(CONFIG_EXTRA) ?: CustomerJourneyConfig(
                baseUrl ?: "",
                credentials ?: Credentials(),
                certificates
            )
            // Called only after the config exists, since it reads the error display period from
            // it.
            updateAccessibilityTimeout()
            // FLAG_SECURE keeps this window out of screenshots and screen recordings unless the
            // config enables screenshots.
            if (!customerJourneyConfig.documentScannerConfig.enableScreenshots) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
            // The navigator extra is optional; a missing key gives null, which the journey
            // receives as is.
            navigator = it.getSerializable(NAVIGATOR_KEY) as ScanNavigator?

            when {
                // The first matching branch wins. Credentials are rejected only when the password
                // is blank and the username is null or blank, so a username "a" with password ""
                // passes.
                customerJourneyConfig.baseUrl.isBlank() -> showErrorDialog(
                    1, "Base URL should not be null", null
                )
                customerJourneyConfig.credentials.password.isBlank()
                        && customerJourneyConfig.credentials.username.isNullOrBlank() -> showErrorDialog(
                    1, "Credentials should not be null", null
                )

                else -> try {
                    // If building the client or the journey throws, the exception is reported with
                    // code 7 (IllegalArgumentException) or 6 (anything else), and mJourney stays
                    // uninitialized.
                    val enterpriseService = JourneyClient.Builder(this)
                        .withBaseUrl(customerJourneyConfig.baseUrl)
                        .withCredentials(customerJourneyConfig.credentials)
                        .withCertificates(customerJourneyConfig.certificates)
                        .build()
                    val preferences = SharedPreferencesProvider.getPreferences(this)
                    val metadata = MjcsMetadata(this)
                    mJourney =
                        CustomerJourney(
                            this,
                            enterpriseService,
                            preferences,
                            customerJourneyConfig,
                            navigator,
                            metadata
                        )
                } catch (ex: IllegalArgumentException) {
                    showErrorDialog(
                        7,
                        ex.localizedMessage,
                        ""
                    )
                } catch (ex: Exception) {
                    showErrorDialog(
                        6,
                        ex.localizedMessage,
                        ""
                    )
                }
            }
        }

        // Without extras, customerJourneyConfig was never set, so the method returns before the
        // metadata block and scanner setup that read it. The report runs at once on this UI
        // thread, but the service is not bound yet, so reportErrorOnUi defers it to onStart.
        if (intent.extras == null) {
            showErrorDialog(
                1,
                "Extra data was not provided for Customer journey to work",
                null
            )
            return
        }

        // Fills the global metadata sources. Each quality check flag is stored as a string; for
        // example enableBlur true and enableGlare false give "1" and "0". profileVersion is empty
        // when no profile is listed.
        MetadataSources.apply {
            secondary = MjcsMetadata(applicationContext)
            primary = DeviceMetadata(applicationContext).apply {
                mjcsVersion = "12.4.1"
                profileVersion = ProfileManager.listProfiles().firstOrNull()?.resourceVersion.orEmpty()
                profileDescription = DescriptorReader.readDescriptor()
                val qualityCheckConfig = customerJourneyConfig.documentScannerConfig.qualityCheckConfig
                blurCheckEnabled = if (qualityCheckConfig.enableBlur) "1" else "0"
                glareCheckEnabled = if (qualityCheckConfig.enableGlare) "1" else "0"
                lowResCheckEnabled = if (qualityCheckConfig.enableDistance) "1" else "0"
                boundaryCheckEnabled = if (qualityCheckConfig.enableBoundary) "1" else "0"
                setImplementationType("CUSTOMER_JOURNEY")
            }
        }

        // Only builds the fragment; showProgress later puts it in the container.
        createScannerFragment()

        registerBackPressedCallback()

        registerFragmentCallbacks()
    }

    /**
     * System bars are hidden again on resume, on focus change and on each fragment create or
     * destroy, since each of these can bring them back.
     */
    override fun onResume() {
        super.onResume()

        hideSystemBarsTransient()
    }

    /**
     * The result goes into the global QualityCheckErrorHandler.displayDelay. For example, a base
     * of 2000 ms with accessibility on becomes 5000 ms, 8000 ms stays 8000 ms, and with
     * accessibility off the base is used as it is.
     */
    private fun updateAccessibilityTimeout() {
        val baseDelay = customerJourneyConfig.documentScannerConfig.qualityCheckConfig.errorDisplayPeriodMilliseconds

        // Give accessibility users at least five seconds to read error messages.
        val accessibilityDelay = if (accessibilityManager?.isEnabled == true) {
            baseDelay.coerceAtLeast(5000L)
        } else {
            baseDelay
        }

        QualityCheckErrorHandler.displayDelay = accessibilityDelay
    }

    @Suppress("ComplexMethod")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::nfcScanning.isInitialized) {
            outState.putString("key_base_url", nfcScanning.enterpriseService.baseUrl)
            outState.putParcelable("key_credentials", nfcScanning.enterpriseService.credentials)
            outState.putInt("key_time_out", nfcScanning.enterpriseService.timeout)
            outState.putParcelableArrayList(
                "key_certificates",
                ArrayList(nfcScanning.enterpriseService.certificates)
            )
            outState.putString("key_journey_id", nfcScanning.journeyId)
        }
    }

    /**
     * Reports an error to the event service and finishes the activity.
     * The report waits until the service is bound.
     */
    override fun showErrorDialog(code: Int, message: String, journeyID: String?) {
        // Hops to the UI thread so callers on any thread can use it; the report itself waits for
        // the service if needed.
        runOnUiThread {
            reportErrorOnUi(
                journeyID,
                code,
                message
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Binding must finish before the journey starts: the callback first runs any deferred
        // error report, then starts the journey if it was created and is not already running, so
        // binding again after onStop does not restart a running journey.
        MjcsEventService.bind(this) { service ->
            this.service = service
            // Guess: the activity is the journey's own host, so it is the service's callback while bound.
            service.serviceCallback = this
            onServiceReady()
            onServiceReady = {}
            if (::mJourney.isInitialized) {
                if (!mJourney.isRunning()) {
                    mJourney.start()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Unbinds only if a bind ever completed.
        if (::service.isInitialized) {
            service.unbindFrom(this)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        hideSystemBarsTransient()
    }

    override fun onDestroy() {
        // Clears pending reveals so they do not touch the camera fragment after destruction. It
        // also resets the process-wide quality check and announcement state, which would otherwise
        // carry over to the next activity.
        revealHandler.removeCallbacksAndMessages(null)
        backPressedCallback?.remove()
        QualityCheckErrorHandler.reset()
        if (::mJourney.isInitialized) {
            mJourney.stopScanning()
        }
        AnnouncementManager.cancel()
        super.onDestroy()
    }

    override fun onImageReady(
        fragment: NormeVoFragment?,
        image: Bitmap?,
        rotation: Int
    ) {
        // A null image is dropped by the early return; only non-null bitmaps reach the journey.
        mJourney.onImageCaptured(image ?: return)
    }

    override fun onPreviewFrame(
        previewROI: ByteArray,
        previewROIWidth: Int?,
        previewROIHeight: Int?
    ) {
        // Frames that do not report both dimensions are skipped.
        if (previewROIWidth == null || previewROIHeight == null) return

        mJourney.onFrameReceived(
            previewROI,
            previewROIWidth,
            previewROIHeight
        )
    }

    override fun onCameraReady() {
        scannerFragment?.isLogoVisible = IdScanSdk.configuration.isLogoShow
        // Frame-processing scanners have capture turned off and setMuted(false) applied, then
        // start the ID animation, which turns things on again through finishCameraStart. Other
        // scanners get setMuted(false) here as well, since isFrameProcessing is false in that
        // branch.
        if (scannerType.isFrameProcessing) {
            setScannerActive(false)
            resetScanner()
            startIdAnimation(this)
        } else {
            scannerFragment?.setMuted(scannerType.isFrameProcessing)
        }
        // The help listener pauses the camera on one action and clears the scanner message on the
        // other.
        scannerFragment?.let { fragment ->
            fragment.setHelpListener(
                scannerType.isFrameProcessing,
                { mJourney.pauseCamera() },
                { clearScannerMessage() }
            )
        }

        showConfirmation()
        // When manual capture is turned on, the torch goes off, an announcement is made, queued
        // main-handler work (including a pending finishCameraStart) is cancelled and the metadata
        // is flagged. The cast relies on onCreate having set secondary to an MjcsMetadata. Turning
        // it off restarts the ID animation.
        scannerFragment?.frameIfShown?.setManualCaptureStateChangeAction { manualToggle ->
            mJourney.setTorchEnabled(!manualToggle)
            if (manualToggle) {
                announceMessage()
                mainHandler.removeCallbacksAndMessages(null)
                (MetadataSources.secondary as MjcsMetadata).setManualToggleEnabled(manualToggle)
            } else {
                startIdAnimation(this)
            }
        }
    }

    override fun onError(exception: Exception) {
        exception?.printStackTrace()

        // Reported with code 5, using toString when the exception has no message.
        showErrorDialog(5, exception.message ?: exception.toString(), null)
    }

    override fun onPhotoTaken(photo: Bitmap) {
        // The journey gets a mutable copy with the same config, not the camera's bitmap.
        mJourney.showPreview(photo.copy(photo.config, true))
    }

    override fun onAddressEntered(
        houseNameOrNumber: String,
        streetName: String,
        postCode: String,
        town: String
    ) {
        mJourney.fillAddress(houseNameOrNumber, streetName, postCode, town)
    }

    /**
     * Shows the address form under the tag that setButtonsVisible looks up. A failed transaction
     * is logged and tried once more; a second failure is reported with code 8.
     */
    override fun onCancelRequested() {
        try {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    Ids.container,
                    ManualAddressInputFragment(),
                    "ManualAddressInputFragment"
                )
                .commitNow()
        } catch (e: IllegalStateException) {
            IdScanSdk.logDebug(TAG, getString(Strings.fragmentTransactionFailed, e.localizedMessage))
            try {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        Ids.container,
                        ManualAddressInputFragment(),
                        "ManualAddressInputFragment"
                    )
                    .commitNow()
            } catch (ex: IllegalStateException) {
                showErrorDialog(
                    8,
                    e.localizedMessage,
                    null
                )
            }
        }
    }

    override fun onCancel() {}

    override fun showMessage(title: Int, message: Int, drawable: Int, isIndeterminate: Boolean) {
        // Same progress dialog as showDialog, with the type "DEFAULT".
        showDialog(title, message, drawable, isIndeterminate, "DEFAULT")
    }

    override fun setResultList(parcelable: ArrayList<Any>) {
        // Only JourneyDefinition elements are forwarded; entries of any other type are dropped.
        service.queueJourneyDefinitions(parcelable.filterIsInstance<JourneyDefinition>())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scanner fragment is rebuilt on every activity result, whatever the request code. The
        // result is passed to the NFC scanner only when both the scanner and its listener exist.
        createScannerFragment()
        if (::nfcScanning.isInitialized && ::nfcScanningListener.isInitialized) {
            nfcScanning.handleActivityResult(requestCode, resultCode, data, nfcScanningListener)
        }
    }

    open fun removeFragment(fragment: Fragment) {
        IdScanSdk.logDebug(TAG, "removeFragment() -> ${fragment::class.java.simpleName}")

        // commitNow removes the fragment synchronously. Clearing currentTag makes the next
        // showFragment add instead of replace.
        supportFragmentManager
            .beginTransaction()
            .remove(fragment)
            .commitNow()
        currentTag = null
    }

    override fun dismissDialog() {
        // Dismissal is posted to the main dispatcher, so it may be called from any thread.
        GlobalScope.launch(Dispatchers.Main) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Resets the camera frame: clears the message, shows the front or back side, disables the ID
     * capture frame and resets the quality handler. Reading service.action requires the service to
     * be bound.
     */
    override fun showConfirmation() {
        runOnUiThread {
            clearScannerMessage()
            handleAccessibilityAction(service.action)
            setIdCaptureEnabled(false)
            QualityCheckErrorHandler.reset()
        }
    }

    open fun handleAccessibilityAction(action: NavigationAction) {
        runOnUiThread {
            // Only Front and Back change the frame, showing the front for Front; every other
            // action leaves it as it is.
            when (action) {
                NavigationAction.Front,
                NavigationAction.Back -> scannerFragment?.frameIfShown?.apply {
                    setShowFront(action == NavigationAction.Front)
                }
                else -> { }
            }
        }
    }

    /**
     * Only ResponseJourney and ResponseVersionInfo are queued; a result of any other type finishes
     * the activity without queueing anything.
     */
    override fun finishWithResult(resultResponse: Parcelable, journeyID: String?) {
        resetScanner()

        when (resultResponse) {
            is ResponseJourney -> service.queueEvent(resultResponse)
            is ResponseVersionInfo -> service.queueEvent(resultResponse)
        }
        finish()
    }

    override fun modifyRequest(enterpriseRequestModifier: EnterpriseRequestModifier): EnterpriseRequestModifier {
        // The request modifier returned by the service is what the journey uses.
        return service.queueEvent(enterpriseRequestModifier)
    }

    override fun showProgress() {
        try {
            // If the camera left the container (any pending flag set), it is put back under
            // "camera" and the crop and liveness flags are cleared. Otherwise the camera is
            // already shown, so only onCameraReady is rerun. For example, after showDocumentImage
            // sets normeVoPending, the next call replaces "manual" with the camera. cameraPending
            // is cleared on both paths.
            if (cameraPending || normeVoPending || livenessPending) {
                normeVoPending = false
                livenessPending = false
                scannerFragment?.let {
                    replaceFragment(it, "camera")
                }
                currentTag = "camera"
            } else {
                onCameraReady()
            }
            cameraPending = false
        } catch (ex: IllegalStateException) {
            // IllegalStateException is reported with code 5; other exceptions are only printed,
            // and the journey continues.
            showErrorDialog(5, ex.localizedMessage, null)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun startEnterpriseRequest(
        journeyID: String,
        enterpriseService: JourneyClient,
        responseUpload: EntryResponse,
        nfcScannerStateChangeListener: OzoneNfcFlow.Listener
    ) {
        // Removing the camera sets cameraPending, so a later showProgress adds it back.
        removeScanner()
        val nfcScanner = OzoneNfcScanner(
            nfcScanningOzone,
            enterpriseService,
            journeyID
        )
        // The listener is stored before the scan starts, so that onActivityResult can pass it on
        // during the scan.
        nfcScanningListener = nfcScannerStateChangeListener
        // Screenshots are not allowed during NFC when the config was never set.
        val allowScreenshots = if (::customerJourneyConfig.isInitialized) {
            customerJourneyConfig.documentScannerConfig.enableScreenshots
        } else {
            false
        }
        nfcScanner.startScan(
            responseUpload,
            nfcScanningListener,
            allowScreenshots
        )
        // Stored only after the scan starts; from then on onSaveInstanceState includes its
        // settings.
        nfcScanning = nfcScanner
    }

    override fun startEnterpriseUpload(
        journeyID: String,
        enterpriseService: JourneyClient,
        responseUpload: EntryResponse,
        nfcScannerStateChangeListener: OzoneNfcFlow.Listener
    ) {
        // Unlike startEnterpriseRequest, no OzoneNfcScanner is created here, so nfcScanning and
        // nfcScanningListener keep whatever values they had.
        removeScanner()
        val allowScreenshots = if (::customerJourneyConfig.isInitialized) {
            customerJourneyConfig.documentScannerConfig.enableScreenshots
        } else {
            false
        }
        nfcScanningOzone.start(responseUpload, allowScreenshots, enterpriseService, journeyID, nfcScannerStateChangeListener)
    }

    override fun startCapture(
        stateChangeListener: LivenessFragment2.LivenessListener,
        responseUpload: EntryResponse,
        enterpriseService: JourneyClient,
        credentials: Credentials,
        journeyID: String
    ) {
        // Marks the camera as replaced, so the next showProgress brings it back.
        livenessPending = true
        livenessFragment = LivenessFragment2(
            enterpriseService,
            credentials,
            stateChangeListener,
            responseUpload,
            journeyID
        )

        // Same one-retry pattern as onCancelRequested; a second IllegalStateException is reported
        // with code 8.
        try {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    Ids.container,
                    livenessFragment
                )
                .commitNow()
        } catch (e: IllegalStateException) {
            IdScanSdk.logDebug(TAG, getString(Strings.fragmentTransactionFailed, e.localizedMessage))
            try {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        Ids.container,
                        livenessFragment
                    )
                    .commitNow()
            } catch (ex: IllegalStateException) {
                showErrorDialog(
                    8,
                    e.localizedMessage,
                    null
                )
            }
        }
    }

    override fun setNavigationAction(action: NavigationAction) {
        // Stored on the service and read back by showConfirmation.
        service.action = action
    }

    override fun setScannerType(cameraConfiguration: ScannerType) {
        this.scannerType = cameraConfiguration
        resetScanner()
        // configureScanner fails while no fragment is tagged "camera" or the scanner is detached,
        // so this retries every 500 ms until it succeeds or the activity is gone. On success,
        // frame-processing scanners get resumeScanner.
        if (!configureScanner(cameraConfiguration)) {
            // The camera view may not be ready yet, so try again on the main thread.
            Handler(mainLooper).postDelayed(
                { if (isActivityAlive) setScannerType(cameraConfiguration) },
                500L
            )
        } else if (cameraConfiguration.isFrameProcessing) {
            resumeScanner()
        }
    }

    open fun setScannerActive(active: Boolean) {
        runOnUiThread {
            // Capture activity and frame activity (setIdCaptureEnabled) are separate switches on
            // the same frame view.
            scannerFragment?.frameIfShown?.setCaptureActive(active)
        }
    }

    override fun setIdCaptureEnabled(active: Boolean) {
        runOnUiThread {
            scannerFragment?.frameIfShown?.setFrameActive(active)
        }
    }

    override fun showFragment(fragment: Fragment) {
        IdScanSdk.logDebug(TAG, "showInjectedFragment() -> ${fragment::class.java.simpleName}")
        // Whatever is shown here covers or replaces the camera, so the next showProgress must put
        // it back.
        cameraPending = true

        // Each fragment type supplies its own tag; any other fragment gets a null tag.
        val tag = when (fragment) {
            is CallbackFragment -> fragment.getScreenName()
            is ScanFragment -> fragment.getFragmentTag()
            is ScanBaseFragment -> fragment.getScreenTitle()
            else -> null
        }

        // ScanBaseFragments, and any fragment shown while nothing is tracked, are added on top
        // with a back stack entry; all others replace the tracked fragment. A visible camera is
        // reset before being covered.
        if (fragment is ScanBaseFragment || currentTag == null) {

            val isCameraFragment = scannerFragment?.isVisible == true

            if (isCameraFragment) {
                resetScanner()
            }

            addFragment(fragment, tag)
        } else {
            replaceFragment(fragment, tag)
        }

        currentTag = tag
    }

    override fun showRetryDialog(message: Int) {
        // createProgressDialog may already show the dialog; the buttons are set afterwards and
        // show is called again, which only happens while the activity is alive.
        GlobalScope.launch(Dispatchers.Main) {
            createProgressDialog()
            progressDialog?.showButtons(
                getString(message),
                getString(Strings.retryButton),
                getString(Strings.cancelButton),
                Drawables.retryIcon,
                "RETRY"
            )
            if (isActivityAlive) {
                progressDialog?.show()
            }
        }
    }

    /**
     * Changes the address form's buttons only when that form is found by its tag and is added.
     */
    override fun setButtonsVisible(visible: Boolean) {
        (
                supportFragmentManager.findFragmentByTag(
                    "ManualAddressInputFragment"
                ) as? ManualAddressInputFragment
                )?.let {
                if (it.isAdded) {
                    it.setVisible(visible)
                }
            }
    }

    /**
     * Both state methods build their views on the UI thread, since callers may be on other
     * threads.
     */
    override fun showScanType(type: ImageCheck.CheckEntry) {
        runOnUiThread {
            showErrorState(type, this)
        }
    }

    override fun showSuccess() {
        runOnUiThread { showSuccessState(this) }
    }

    override fun clearScannerMessage() {
        runOnUiThread {
            scannerFragment?.frameIfShown?.bindFrame(null, OperationResult.DEFAULT)
        }
    }

    override fun showInfoDialog() {
        // Shows an informational dialog whose callback does nothing.
        InfoDialog {}.title(Strings.infoDialogTitle).description(Strings.infoDialogMessage).show(supportFragmentManager)
    }

    override fun getOnRetryAction(): () -> Unit {
        // Both actions come from the liveness fragment, so startCapture must have run first.
        return livenessFragment.startCallback()
    }

    override fun getOnSkipAction(): () -> Unit {
        return livenessFragment.cancelCallback()
    }

    override fun hideToolbar() {
        livenessFragment.showLoading()
    }

    override fun showDocumentImage(documentImage: Bitmap, longestEdge: Int, rotation: Int) {
        // Marks the camera as replaced, then shows the crop screen with the given rotation, the
        // longest edge as maximum width and extra crop on. This activity is the image listener, so
        // the cropped result comes back through onImageReady.
        normeVoPending = true
        resetScanner()
        val bundle = Bundle().apply {
            putInt(NormeVoArgs.KEY_DEFAULT_ROTATION, rotation)
            putInt(NormeVoArgs.KEY_MAX_WIDTH, longestEdge)
            putBoolean(NormeVoArgs.KEY_EXTRA_CROP, true)
        }
        mNormeVoFragment = NormeVoFragment.newInstance(bundle).apply {
            setLastBitmap(documentImage)
        }
        mNormeVoFragment.setImageReadyListener(this)
        // One retry on IllegalStateException, then code 8. currentTag is set only when the first
        // attempt succeeds.
        try {
            replaceFragment(mNormeVoFragment, "manual")
            currentTag = "manual"
        } catch (e: IllegalStateException) {
            IdScanSdk.logDebug(TAG, getString(Strings.fragmentTransactionFailed, e.localizedMessage))
            try {
                replaceFragment(mNormeVoFragment, "manual")
            } catch (ex: IllegalStateException) {
                showErrorDialog(8, e.localizedMessage, null)
            }
        }
    }

    override fun resetScanner() {
        // resetScanner and resumeScanner set the muted flag to false and true; the rest of the
        // class uses only these two, except the direct call in onCameraReady.
        scannerFragment?.setMuted(false)
    }

    override fun resumeScanner() {
        scannerFragment?.setMuted(true)
    }

    open fun removeScanner() {
        // Removing the camera sets cameraPending, so the next showProgress adds it back.
        cameraPending = true
        scannerFragment?.let {
            removeFragment(it)
        }
    }

    private fun createScannerFragment() {
        // Every call builds a new fragment with capture, cancel and info buttons hidden;
        // configureScanner later sets their visibility per scanner type.
        scannerFragment = BaseCameraFragment.Builder()
            .setTapToFocusAllowed(true)
            .setPhotoSize(0)
            .setCancelButtonVisible(false)
            .setCaptureButtonVisible(false)
            .setInfoButtonVisible(false)
            .setTemplateKeys("id_template", "face_template", "a4_template")
            .setDefaultCameraFacing(0)
            .build()
        // Registers this activity as the camera callback, so frames, readiness, photos and errors
        // arrive in the overrides above.
        scannerFragment?.setCallback(this)
    }

    private fun registerBackPressedCallback() {
        // Registered enabled, so back presses never reach the default handling. When the journey
        // handled the press, a result listener on "key.cancel.request" either clears the preview
        // (result true) or resumes a visible camera.
        backPressedCallback = onBackPressedDispatcher.addCallback {
            if (handleBackPressed()) {
                supportFragmentManager.setFragmentResultListener(
                    "key.cancel.request",
                    this@CustomerJourneyActivity
                ) { _, bundle ->
                    if (bundle["key.cancel.result"] == true) {
                        mJourney.clearPreview()
                    } else if (scannerFragment?.isVisible == true) {
                        resumeScanner()
                    }
                }
            }
        }
    }

    /**
     * Forwards the back press to the journey unless a [ScanFragment] is showing.
     * @return true if the journey handled the back press, false otherwise
     */
    fun handleBackPressed(): Boolean {
        // When a ScanFragment is the tracked fragment, the journey is not told and false is
        // returned; otherwise the journey handles the press.
        return if (supportFragmentManager.findFragmentByTag(currentTag) is ScanFragment) {
            false
        } else {
            mJourney.onBackPressed()
            true
        }
    }

    private fun replaceFragment(fragment: Fragment, tag: String?) {
        // The extension builds the transaction from the currently tracked tag to the new one. An
        // empty transaction means there is nothing to change, so neither the tag nor cameraPending
        // is updated.
        val transaction = supportFragmentManager.replaceFragment(
            Ids.container,
            fragment,
            tag,
            currentTag
        )
        if (transaction.isEmpty) {
            return
        }
        transaction
            .setCustomAnimations(
                Anims.enter,
                Anims.exit,
                Anims.popEnter,
                Anims.popExit
            )
            .commitAllowingStateLoss()

        currentTag = tag
        // Reaching the camera clears cameraPending, so showProgress then only reruns
        // onCameraReady.
        if (tag == "camera") {
            cameraPending = false
        }
    }

    private fun registerFragmentCallbacks() {
        // Registered non-recursively, so only fragments of this activity's own manager trigger the
        // calls.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                this@CustomerJourneyActivity.hideSystemBarsTransient()
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                this@CustomerJourneyActivity.hideSystemBarsTransient()
            }
        }, false)
    }

    private fun showDialog(title: Int, message: Int, icon: Int, indeterminate: Boolean, type: String) {
        // Runs on the main dispatcher; the dialog is shown only while the activity is alive.
        GlobalScope.launch(Dispatchers.Main) {
            createProgressDialog()
            progressDialog?.showProgress(getString(title), getString(message), icon, indeterminate, type)
            if (isActivityAlive) {
                progressDialog?.show()
            }
        }
    }

    private fun configureScanner(conf: ScannerType?): Boolean {
        val scannerFragment = scannerFragment

        // Fails, which makes setScannerType retry, when no config is given, no fragment is tagged
        // "camera" or the fragment is detached.
        if (conf == null || supportFragmentManager.findFragmentByTag("camera") == null ||
            scannerFragment!!.isDetached
        ) return false

        // Everything is hidden first; the when block below decides what is revealed and when.
        scannerFragment.isCaptureButtonVisible = false
        scannerFragment.cameraFrameInteraction.setFrameVisible(false, false)
        scannerFragment.cameraFrameInteraction.setBannerVisible(false, false)
        scannerFragment.applyRotation(conf.rotation.toFloat())
        // A resource ID of 0 means no popup; the title and subtitle are set only when both are
        // nonzero.
        if (conf.popupMessage != 0) {
            scannerFragment.showPopup(getString(conf.popupMessage), conf.popupDuration)
        }
        scannerFragment.showTemplate(conf.template, conf.templateDuration)
        scannerFragment.isInfoButtonVisible = conf.isInfoButtonVisible
        scannerFragment.isCancelButtonVisible = conf.isCancelButtonVisible

        if (conf.title != 0 && conf.subTitle != 0) {
            scannerFragment.setCameraViewText(getString(conf.title), getString(conf.subTitle))
        }

        val enableAlert = customerJourneyConfig.documentScannerConfig.qualityCheckConfig.enableAlert
        // Only the front and back ID scanners use delayed reveals.
        val shouldReDraw = conf.type == ScannerType.ScannerKind.FRONT ||
                conf.type == ScannerType.ScannerKind.BACK
        val manualCaptureDelay = customerJourneyConfig.documentScannerConfig.manualCaptureAppearTime
        val captureButtonDelay = AccessibilityDelayResolver.resolveCaptureDelay(
            accessibilityManager,
            enableAlert,
            // Guess: the delay is the manual capture toggle's appear time.
            customerJourneyConfig.documentScannerConfig.manualCaptureToggleAppearTime
        )

        when (conf.type) {
            ScannerType.ScannerKind.PASSIVE_LIVENESS -> {
                scannerFragment.setDefaultLogoDescription(
                    getString(
                        Strings.passiveLivenessDescription
                    )
                )
            }
            else -> { }
        }

        when {
            // With alerts on, the capture button stays hidden, and the banner and frame appear
            // after captureButtonDelay. Without alerts, a negative manualCaptureAppearTime never
            // shows the button, 0 shows it at once, and a positive value such as 3000 shows it
            // after 3 s. Other scanner types show the button immediately.
            enableAlert && shouldReDraw -> {
                scannerFragment.isCaptureButtonVisible = false
                revealHandler.postDelayed({
                    this.scannerFragment?.frameIfShown?.setBannerVisible(true, null)
                    scannerFragment.cameraFrameInteraction.setFrameVisible(true, null)
                }, captureButtonDelay)
            }
            shouldReDraw -> {
                this.scannerFragment?.frameIfShown?.setBannerVisible(false, null)
                scannerFragment.cameraFrameInteraction.setFrameVisible(false, null)
                when {
                    manualCaptureDelay < 0L -> {
                        scannerFragment.isCaptureButtonVisible = false
                    }
                    manualCaptureDelay == 0L -> {
                        scannerFragment.isCaptureButtonVisible = true
                    }
                    else -> {
                        revealHandler.postDelayed({
                            scannerFragment.isCaptureButtonVisible = true
                        }, manualCaptureDelay)
                    }
                }
            }
            else -> scannerFragment.isCaptureButtonVisible = true
        }

        return true
    }

    /**
     * The dialog is created once and reused. Its two actions hide the camera and open manual entry
     * on the journey.
     */
    private fun createProgressDialog() {
        if (progressDialog == null) {
            progressDialog = ActionProgressDialog(this,
                {
                    mJourney.hideCamera()
                },
                {
                    mJourney.showManualEntry()
                }
            )
        }
        progressDialog?.setCancelable(false)
        if (isActivityAlive) {
            progressDialog?.show()
        }
    }

    private fun addFragment(fragment: Fragment, tag: String?) {
        IdScanSdk.logDebug(TAG, "addFragment() -> ${fragment.javaClass.simpleName}")

        // Unlike the other transactions, this one uses commit, so it runs asynchronously and can
        // be undone through the back stack by its tag.
        supportFragmentManager.beginTransaction().apply {
            add(Ids.container, fragment, tag)
            addToBackStack(tag)
            commit()
        }
    }

    private fun showErrorState(type: ImageCheck.CheckEntry, activity: CustomerJourneyActivity) {
        // Details may be null: the error view is still bound, but nothing is announced.
        val errorDetails = ErrorDetailsRegistry.getDetails(type.errorKey)

        val errorViewLayout = ErrorViewLayout(activity)
        errorViewLayout.setErrorViews(errorDetails)

        errorDetails?.let {
            AnnouncementManager.announce(
                activity.accessibilityManager,
                activity.getString(it.titleRes)
            )
        }

        activity.scannerFragment?.frameIfShown?.bindFrame(errorViewLayout, OperationResult.ERROR)
    }

    private fun showSuccessState(activity: CustomerJourneyActivity) {
        val placeholderView = PlaceholderLayout(activity)

        activity.scannerFragment?.frameIfShown?.bindFrame(placeholderView, OperationResult.SUCCESS)
    }

    private fun reportErrorOnUi(
        journeyID: String?,
        code: Int,
        message: String
    ) {
        // Only the latest deferred report is kept, because assigning onServiceReady replaces any
        // earlier one. For example, a missing extras error in onCreate is stored here, runs when
        // onStart binds, and finishes the activity.
        resetScanner()

        val reportErrorAction = ReportErrorAction(journeyID, this, code, message)
        if (::service.isInitialized) {
            reportErrorAction()
        } else {
            onServiceReady = reportErrorAction
        }
    }

    private fun finishCameraStart(activity: CustomerJourneyActivity) {
        // The scanner is resumed only while the camera is the tracked fragment; the torch is
        // turned on and capture is enabled for frame-processing scanners.
        if (activity.currentTag == "camera") {
            activity.resumeScanner()
        }
        activity.mJourney.setTorchEnabled(true)
        activity.setScannerActive(activity.scannerType.isFrameProcessing)
    }

    private fun startIdAnimation(activity: CustomerJourneyActivity) {
        val interaction = activity.scannerFragment?.cameraFrameInteraction

        var animationHandled = false
        // When the frame view exists, the journey is told on each animation repeat; otherwise it
        // is told once, right away.
        if (interaction != null) {
            interaction.setIdAnimationListener(AnimatorCallbacks(
                onAnimationRepeat = {
                    activity.mJourney.onIdAnimationEnd()
                }
            ))
            animationHandled = true
        }
        if (!animationHandled) {
            activity.mJourney.onIdAnimationEnd()
        }
        // Posted to mainHandler, so turning on manual capture before it runs cancels it.
        activity.mainHandler.post {
            finishCameraStart(activity)
        }
    }

    /**
     * Null until the fragment's view exists, so calls on the frame are skipped before then.
     */
    private val BaseCameraFragment.frameIfShown: app.ids.CaptureFrameView?
        get() = if (view != null) cameraFrameInteraction else null

    private fun announceMessage() {
        AnnouncementManager.announce(
            accessibilityManager,
            getString(Strings.manualCaptureAnnouncement)
        )
    }

    companion object {
        /**
         * The extra keys are this simple name plus a suffix, for example "CustomerJourney" +
         * "config" gives "CustomerJourneyconfig"; callers should use the constants.
         */
        private val TAG = CustomerJourney::class.java.simpleName
        /**
         * Read in onCreate with getSerializable and cast to a nullable ScanNavigator.
         */
        private val NAVIGATOR_KEY = "navigator"

        @JvmField
        val BASE_LINK_EXTRA = TAG + "baseLink"

        @JvmField
        val CREDENTIALS_EXTRA = TAG + "credentials"

        @JvmField
        val CERTIFICATES_EXTRA = TAG + "certificates"

        @JvmField
        val CONFIG_EXTRA = TAG + "config"
    }
}
