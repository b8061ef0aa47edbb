package app.ids

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.View

import androidx.core.content.ContextCompat

import app.ui.util.BitmapRotation
import app.ui.util.NearestValueFinder

import io.fotoapparat.exception.camera.UnavailableSurfaceException

import kotlin.properties.Delegates

class CameraFragment : BaseCameraFragment() {

    companion object {
        private val TAG: String = CameraFragment::class.java.simpleName
    }

    private var ready = false
    private lateinit var camera: wt.a_2
    private lateinit var cameraConfiguration: Bt.a_2
    private lateinit var size: Size
    private var lives = false

    /**
     * Assigning a different value also re-targets the lens, once camera has been created.
     */
    override var currentFacing: Int by Delegates.observable(defaultCameraFacing) { _, old, new ->
        if (new != old && this::camera.isInitialized) {
            // Falls back to the front camera when the back one isn't available.
            if (new == 0 && camera.h { zt.c_2.a_2 }) {
                camera.k(Yt.g_2.a(), cameraConfiguration)
            } else if (camera.h { zt.c_2.c_3 }) {
                camera.k(Yt.g_2.c(), cameraConfiguration)
            }
        }
    }


    /**
     * Value 1 means flash on and shows the on icon; anything else shows the off icon. Setting it
     * requires camera and cameraConfiguration to be initialized.
     */
    var flashMode: Int by Delegates.observable(2) { _, _, new ->
        cameraConfiguration = cameraConfiguration.copy(
            flashMode = getFlashSelector(new),
        )
        camera.m(
            cameraConfiguration,
        )

        if (new == 1) {
            flashButton.setImageResource(CameraIcons.flashOn)
        } else {
            flashButton.setImageResource(CameraIcons.flashOff)
        }
    }


    /**
     * Only stored in the configuration; the camera picks it up the next time that configuration is
     * applied.
     */
    var focus: Int by Delegates.observable(0) { _, _, new ->
        cameraConfiguration = cameraConfiguration.copy(
            focusMode = getFocusSelector(new),
        )
    }

    private fun createCamera(): wt.a_2 {
        return wt.a_2(
            context = requireContext(),
            view = frameCameraView.activeCameraView,
            focusView = frameCameraView.activeFocusView,

            lensPosition = getFacingSelector(currentFacing),
            scaleType = Kt.g_2.CenterCrop,

            cameraConfiguration = cameraConfiguration,

            cameraErrorCallback = {
                handleError(it)
            },
        )
    }

    private fun applyTemplate() {
        frameCameraView.setTemplate(getTemplateKey())
    }

    /**
     * Changes the position that the camera is in so that it's either back facing or front facing.
     *
     *
     * When the camera changes, it takes time to reinitialize it so the method disables the
     * facing button for a short period.
     *
     *
     * Switching to the front camera also hides the flash button and turns the flash off.
     */
    private fun switchFacing() {
        // Disable the button briefly while the camera switches.
        facingButton.isEnabled = false
        // Re-enables the button after 750 ms, giving the lens switch time to finish.
        Handler(Looper.getMainLooper())
            .postDelayed({ facingButton.isEnabled = true }, 750)

        var position = currentFacing
        // Change the camera either back to front facing.
        if (position == 0) {
            // If camera is back switch to front
            setFlashButtonVisible(false)
            // Set before currentFacing changes, so the lens switch is applied with flash off and
            // focus reset.
            flashMode = 2
            focus = 0

            position = 1
        } else {
            // Otherwise switch to back
            setFlashButtonVisible(true)

            position = 0
        }


        // This assignment fires the currentFacing observer, which performs the actual switch.
        currentFacing = position
    }

    /**
     * Refers to toggling between on and off flash.
     *
     *
     * The flash icon follows the new mode.
     */
    private fun toggleFlashMode() {
        // Toggles between 1 (on) and 2 (off); a current value of 0 becomes 1.
        val flash: Int = if (flashMode == 1) {
            2
        } else {
            1
        }
        flashMode = flash
    }

    override fun showTemplate(templateKey: String, duration: Long) {
        super.showTemplate(templateKey, duration)
        rebuildCamera()
    }

    override fun setMuted(mute: Boolean) {
        // Preview frames reach the callback only while this flag is true.
        ready = mute
    }

    fun isReady(): Boolean = ready

    private fun rebuildCamera() {
        applyTemplate()

        // stop() clears lives, so the replacement camera is then started by the check below.
        if (lives) stop()
        camera = createCamera()
        Log.d("zzz", "$camera")
        if (!lives) start()
    }

    /**
     * Any value other than 0 or 1, including the default 2, maps to the single selector
     * Yt.d_2.c().
     */
    private fun getFlashSelector(flashMode: Int): (Iterable<Kt.b_2>) -> Kt.b_2? {
        return when (flashMode) {
            0 -> Yt.j_2.d(
                Yt.d_2.b(),
                Yt.d_2.a(),
                Yt.d_2.c(),
            )

            1 -> Yt.j_2.d(
                Yt.d_2.d(),
                Yt.d_2.c(),
            )

            else -> Yt.d_2.c()
        }
    }

    /**
     * Any value other than 0 or 1 maps to the single selector Yt.e_2.c().
     */
    private fun getFocusSelector(focus: Int): (Iterable<Kt.c_2>) -> Kt.c_2? {
        return when (focus) {
            0 -> Yt.j_2.d(
                Yt.e_2.b(),
                Yt.e_2.a(),
                Yt.e_2.c(),
            )

            1 -> Yt.j_2.d(
                Yt.e_2.a(),
                Yt.e_2.c(),
            )

            else -> Yt.e_2.c()
        }
    }

    /**
     * Any facing other than 0 also hides the flash button as a side effect.
     */
    private fun getFacingSelector(defaultFacing: Int): (Iterable<zt.c_2>) -> zt.c_2? {
        return when {
            defaultFacing == 0 -> Yt.g_2.a()
            else -> {
                setFlashButtonVisible(false)
                Yt.g_2.c()
            }
        }
    }

    private fun handleError(onError: Exception) {
        // When no picture resolution fits, rebuild the configuration with the standard-ratio
        // selector and reapply it to the current lens.
        if (onError.message?.contains("Resolution configuration selector couldn't select a value", ignoreCase = true) == true) {
            updateConfiguration(false)
            val selector = getFacingSelector(currentFacing)
            camera.k(selector, cameraConfiguration)
        } else if (onError is UnavailableSurfaceException) {
            // Ignored.
        } else {
            callback?.onError(onError)
        }
    }

    private fun updateConfiguration(isWideRatio: Boolean) {
        val flashSelector = getFlashSelector(flashMode)
        val focusSelector = getFocusSelector(focus)

        val photoSizeSelector =
            if (isWideRatio) {
                getWidePhotoSizeSelector(photoSize)
            } else {
                getStandardPhotoSizeSelector(photoSize)
            }

        // Preview takes the size nearest 1080x1920 by area, which is 2,073,600 pixels.
        cameraConfiguration = Bt.a_2(
            flashMode = flashSelector,
            focusMode = focusSelector,

            frameProcessor = {
                if (isReady()) {
                    // Frames are dropped unless isReady() is true.
                    callback?.onPreviewFrame(it.a(), it.b().a, it.b().b)
                }
            },

            previewFpsRange = Yt.h_2.b(),

            antiBandingMode = Yt.j_2.d(
                Yt.a_2.a(),
                Yt.a_2.b(),
                Yt.a_2.c(),
                Yt.a_2.d(),
            ),

            pictureResolution = photoSizeSelector,
            previewResolution = { NearestValueFinder.findNearest(it, Kt.f(1080, 1920), Kt.f::area) },
        )
    }

    /**
     * photoSize 1 uses the largest allowed size; 0 and any other value use fixed selectors.
     */
    private fun getStandardPhotoSizeSelector(photoSize: Int): (Iterable<Kt.f>) -> Kt.f? {
        return when (photoSize) {
            0 -> Yt.b_2.d(
                Yt.i.a(),
            )

            1 -> Yt.b_2.d(
                largestPhotoSizeSelector(),
            )

            else -> Yt.b_2.d(
                Yt.i.b(),
            )
        }
    }

    private fun getWidePhotoSizeSelector(photoSize: Int): (Iterable<Kt.f>) -> Kt.f? {
        return when (photoSize) {
            0 -> Yt.b_2.f(
                Yt.i.a(),
            )

            1 -> Yt.b_2.f(
                largestPhotoSizeSelector(),
            )

            else -> Yt.b_2.f(
                Yt.i.b(),
            )
        }
    }
    private fun hasCameraPermission(): Boolean {
        // Returns false when detached, before requireContext() would throw.
        if (context == null) return false
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun largestPhotoSizeSelector(): (Iterable<Kt.f>) -> Kt.f? {
        // Keeps sizes whose a is below 2000 and picks the largest b(); yields null when no size
        // qualifies.
        return { it.filter { it.a < 2000 }.maxByOrNull { it.b() } }
    }

    override fun start() {
        if (hasCameraPermission()) {
            Log.d("zzz", "called start")
            // lives changes only when the permission check let the call through.
            camera.i()
            lives = true
        }
    }

    override fun stop() {
        if (hasCameraPermission()) {
            camera.j()
            lives = false
        }
    }

    @tv.a_2
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Starts with the wide ratio; handleError falls back to standard when no resolution fits.
        // The configuration must exist before createCamera reads it.
        updateConfiguration(true)
        camera = createCamera()
        size = Size(frameCameraView.activeCameraView.width, frameCameraView.activeCameraView.height)

        // The observer does nothing here unless the value actually differs.
        currentFacing = defaultCameraFacing

        if (!isTapToFocus) {
            frameCameraView.activeFocusView.visibility = View.GONE
        }

        flashButton.setOnClickListener { onFlashButtonClick(it) }
        facingButton.setOnClickListener { onFacingButtonClick(it) }
        frameCameraView.setOnClickListener { takePicture() }
        frameCameraView.setOnCameraViewReady {
            Log.d("zzz", "on camera view ready")
            callback?.onCameraReady()
        }
    }

    private fun onFlashButtonClick(view: View) {
        toggleFlashMode()
    }

    private fun onFacingButtonClick(view: View) {
        switchFacing()
    }

    override fun onResume() {
        // Each resume replaces the camera object before the view resumes.
        rebuildCamera()
        super.onResume()
        frameCameraView.resume()
    }

    override fun onStop() {
        super.onStop()
        frameCameraView.stop()
        templateContainer.removeAllViews()
        if (popupDuration != -1L) {
            popupContainer.removeAllViews()
        }
    }

    fun takePicture() {
        // Re-enabled only when a non-null photo result arrives.
        captureButton.isEnabled = false

        val result = camera.l()

        result
            .a()
            .d {
                it?.let { photoResult ->
                    val bitmap: Bitmap =
                        BitmapFactory.decodeByteArray(photoResult.b, 0, photoResult.b.size)

                    // Rotate the bitmap back by the rotation reported with the photo.
                    val rotation = 360.0f - photoResult.c

                    // For example, a reported 90 gives 270, and 0 gives 360, a full turn.
                    val rotated = BitmapRotation.rotate(bitmap, rotation)
                    callback?.onPhotoTaken(rotated)

                    captureButton.isEnabled = true

                    camera.e().d { t -> Log.i(TAG, t.toString()) }
                    camera.f().d { t -> Log.i(TAG, t.toString()) }
                }
            }

        // Called as soon as capture is requested, without waiting for the result callback.
        callback?.onCaptureStarted()
    }
}
