/*
 * Wraps an ID document scanner SDK: it initializes the SDK, asks for camera permission through a
 * separate activity, opens the scanner activity, and reports the outcome as a ScanResult to a
 * callback. initialize() must succeed first, since scan() does nothing while isReady is false, and
 * bindToActivity must register scannerListener with the event service so scan results reach it.
 * scan() stores the callback and registers this object as a receiver for the permission
 * broadcasts; onReceive then either launches the scanner or reports PermissionDenied. stop()
 * undoes the receiver registration and detaches the listener.
 */
package idscan

import app.scanner.LocalizedActivity
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import app.scanner.IdScanSdk
import app.scanner.LivenessStrings
import app.scanner.ScanListener
import com.wellenix.ides.Document
import com.wellenix.ides.profile.Profile
import com.wellenix.mjcs.MjcsEventService
import com.wellenix.mjcs.scanner.DocumentScannerActivity
import com.wellenix.mjcs.scanner.ScannerError
import com.wellenix.mjcs.util.ScannerType
import com.ixlelia.lhgroupapp.idscan.RequestPermissionsActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import profile2.ScanMode
import tracking.TrackingManager

class IdScanner(
    private val appContext: Context,
    private val scannedDocumentMapper: ScannedDocumentMapper,
    private val trackingManager: TrackingManager
): BroadcastReceiver() {

    /**
     * Set from bindToActivity's registration callback; stop clears its listener and unbinds it.
     */
    private var mjcsService: MjcsEventService? = null
    /**
     * Replaced on each scan() call, so scanner outcomes and permission denials go to the most
     * recent caller.
     */
    private var resultCallback: ((ScanResult) -> Unit)? = null
    /**
     * Written only by initialize's SDK callbacks; while false, scan() neither stores the callback
     * nor invokes it.
     */
    private var isReady = false
    /**
     * Context the receiver was registered on, kept so stop() can unregister it when no permission
     * broadcast arrived.
     */
    private var receiverContext: Context? = null

    /**
     * Every failure path reports Cancelled; tracking tells scan errors apart from scan failures.
     */
    private val scannerListener = object : ScanListener {
        override fun onScanError(scannerError: ScannerError) {
            trackingManager.trackScanError()
            resultCallback?.invoke(ScanResult.Cancelled)
        }

        override fun onDocumentScanned(document: Document) {
            val scannedDocument = scannedDocumentMapper.toScannedDocument(document)
            // The mapper turns a null id into a blank string, so a document without an id is
            // tracked as a failure and reported as Cancelled.
            if (scannedDocument.id.isBlank()) {
                trackingManager.trackScanFailure()
                resultCallback?.invoke(ScanResult.Cancelled)
            } else {
                trackingManager.trackScanSuccess()
                resultCallback?.invoke(ScanResult.Completed(scannedDocument))
            }
        }

        override fun onScanFailure(scannerError: ScannerError) {
            trackingManager.trackScanFailure()
            resultCallback?.invoke(ScanResult.Cancelled)
        }

        override fun onImageCaptured(bitmap: Bitmap) {}
    }

    private fun createScannerIntent(context: Context): Intent {
        return Intent(context, DocumentScannerActivity::class.java).apply {
            putExtra(DocumentScannerActivity.SCANNER_TYPE_KEY, 7)
            putExtra(
                "scannerCustom",
                ScannerType.ScannerTypePresets.createFrontScanner(LivenessStrings.SCANNER_TEXTS)
            )
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Suspends until the SDK reports success or error; an SDK error resumes with a failed Result
     * rather than throwing, and is logged first.
     */
    suspend fun initialize(): Result<Unit> = suspendCancellableCoroutine { continuation ->
        val profile = Profile().apply {
            setProcessingMode(ScanMode.SMART_SCAN)
        }
        IdScanSdk.init(appContext, object : IdScanSdk.InitCallback {
            override fun onInitialized() {
                isReady = true
                trackingManager.trackSdkInitialized()
                continuation.resume(Result.success(Unit))
            }

            override fun onError(code: Int, message: String) {
                isReady = false
                val errorMessage = "Error when initialising MJCS, error=$message"
                logging.Logger2.d(errorMessage)
                continuation.resume(Result.failure(Throwable(errorMessage)))
            }
        })
        IdScanSdk.initWithProfile(appContext, profile)
    }

    fun bindToActivity(activity: activity.LifecycleActivity) {
        MjcsEventService.registerService(activity) {
            mjcsService = it
            it?.eventListener = scannerListener
        }
    }

    fun scan(context: Context, callback: (ScanResult) -> Unit) {
        // Calls made before initialization succeeds are dropped silently, and the callback is
        // never invoked.
        if(isReady) {
            resultCallback = callback
            requestCameraPermission(context)
        }
    }

    fun stop(context: Context) {
        receiverContext?.unregisterReceiver(this)
        receiverContext = null
        mjcsService?.eventListener = null
        mjcsService?.unbindFrom(context)
    }

    private fun notifyPermissionsDenied() {
        resultCallback?.invoke(ScanResult.PermissionDenied)
    }

    private fun startScanner(context: Context) {
        ContextCompat.startActivity(context, createScannerIntent(context), null)
    }

    private fun requestCameraPermission(context: Context) {
        val filter = IntentFilter().apply {
            addAction("com.ixlelia.lhgroupapp.idscan.RequestPermissionsActivity.permissions_granted")
            addAction("com.ixlelia.lhgroupapp.idscan.RequestPermissionsActivity.permissions_denied")
        }

        // RECEIVER_NOT_EXPORTED keeps other apps from sending these permission broadcasts to this
        // receiver.
        ContextCompat.registerReceiver(
            context, this, filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        receiverContext = context

        context.startActivity(
            Intent(context, RequestPermissionsActivity::class.java).apply {
                putExtra("com.ixlelia.lhgroupapp.idscan.permissions", arrayOf(Manifest.permission.CAMERA))
                `package` = context.packageName
            }
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Cleared first so a later stop() does not try to unregister again; each handled action
        // unregisters via the delivering context.
        receiverContext = null
        when (intent.action) {
            "com.ixlelia.lhgroupapp.idscan.RequestPermissionsActivity.permissions_granted" -> {
                context.unregisterReceiver(this)
                // Only the launch happens here; the scan result arrives later through
                // scannerListener.
                startScanner(context)
            }
            "com.ixlelia.lhgroupapp.idscan.RequestPermissionsActivity.permissions_denied" -> {
                context.unregisterReceiver(this)
                notifyPermissionsDenied()
            }
        }
    }
}
