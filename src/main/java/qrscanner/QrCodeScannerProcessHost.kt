package qrscanner

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

/** The scanner page as the camera process uses it: the preview, the window's size and the lifecycles the camera is bound to. */
interface QrCodeScannerProcessHost {
    val cameraPreviewView: PreviewView
    val lifecycleOwner: LifecycleOwner
    val windowHeight: Int
    val windowWidth: Int

    fun getViewLifecycleOwner(): LifecycleOwner
}
