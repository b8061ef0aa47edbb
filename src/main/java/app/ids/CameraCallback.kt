/*
 * Camera event listener; every callback has an empty default except onCameraReady and onError,
 * which implementers must supply.
 */
package app.ids

import android.graphics.Bitmap

interface CameraCallback {

    fun onPreviewFrame(frame: ByteArray, width: Int?, height: Int?) {}

    fun onCameraReady()

    fun onCancel() {}

    fun onCaptureStarted() {}

    fun onPhotoTaken(photo: Bitmap) {}

    fun onError(exception: Exception)

}
