/*
 * Contract for a camera scan view: it starts and stops scanning, pauses or resumes the camera,
 * shows or clears a preview, takes captured images and raw frames, and fills address fields.
 */
package app.scan.ui

import android.graphics.Bitmap

interface ScanView {
    fun start()

    fun stopScanning()

    fun hideCamera()

    fun showPreview(bitmap: Bitmap)

    fun setTorchEnabled(enabled: Boolean)

    fun resumeCamera()

    fun pauseCamera()

    fun clearPreview()

    fun onImageCaptured(result: Bitmap)

    fun onBackPressed()

    fun fillAddress(houseNameOrNumber: String, streetName: String, postCode: String, town: String)

    /**
     * The frame arrives as raw bytes together with its width and height, which the implementer
     * needs to read the pixels.
     */
    fun onFrameReceived(frame: ByteArray, width: Int, height: Int)

    fun isRunning(): Boolean

    fun showManualEntry()

    fun onIdAnimationEnd()
}
