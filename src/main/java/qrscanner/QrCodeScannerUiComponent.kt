package qrscanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import state.StateHolder

/**
 * Runs the scanner page: asks for the camera, starts the analysis once the preview is laid out and
 * the camera allowed, and hands the first QR code read back to the page it came from (StateHolder).
 */
class QrCodeScannerUiComponent(private val context: Context, private val stateHolder: StateHolder) {

    private lateinit var view: QrCodeScannerView
    private var previewLaidOut = false

    private val cameraAllowed
        get() = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun attachView(view: QrCodeScannerView) {
        this.view = view
        previewLaidOut = false
        view.setScanListener { rawValue ->
            stateHolder.put(StateHolder.SCANNED_QR_CODE, rawValue)
            ContextCompat.getMainExecutor(context).execute { view.navigateUp() }
        }
    }

    fun onResume() {
        if (!cameraAllowed) {
            view.requestCameraPermission()
        } else if (previewLaidOut) {
            view.startAnalysis()
        }
    }

    fun onPause() {
        view.stopAnalysis()
    }

    fun onPreviewLaidOut() {
        previewLaidOut = true
        if (cameraAllowed) {
            view.startAnalysis()
        }
    }

    fun onPermissionDenied() {
        view.showGoToSettingsDialog()
    }

    fun onCancelGoToSettingsDialog() {
        view.navigateUp()
    }
}
