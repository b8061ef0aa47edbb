/*
 * Calls a capture screen makes on its scanner logic: teardown, still-capture flags, manual
 * captures, per-frame input, cancelling, finishing and enabling capture.
 */
package identity.scanner

import android.graphics.Bitmap

interface IdentityScanner {
    fun destroy()

    fun startCaptureProcessing(): Unit

    fun stopCaptureProcessing()

    fun onCaptureBitmap(bitmap: Bitmap)

    fun cancel()

    fun requestFinish()

    fun onNormeVoFinish2(result: Bitmap)

    fun onFrameReady2(frame: ByteArray, width: Int, height: Int)

    fun setCaptureEnabled(enabled: Boolean)
}
