/*
 * Wraps a Fotoapparat camera in a fragment, driving it from buttons and lifecycle events and
 * reporting to the base class callback. onActivityCreated first builds cameraConfiguration, then
 * the camera instance, then wires the flash, facing and capture clicks. The flash, focus and
 * facing properties are observed delegates that rewrite the shared cameraConfiguration and, for
 * flash and facing, push it to the live camera. onResume and showTemplate replace the camera with
 * a new instance through rebuildCamera. Errors from a failed resolution choice retry with
 * standard-ratio sizes, and captured photos are decoded, rotated and handed to the callback.
 */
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

import app.ui.util.findClosest
import app.ui.util.rotate

import androidx.annotation.Keep
import io.fotoapparat.Fotoapparat
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.exception.camera.UnavailableSurfaceException
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.auto
import io.fotoapparat.selector.autoFlash
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.autoRedEye
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.front
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.hz50
import io.fotoapparat.selector.hz60
import io.fotoapparat.selector.lowestResolution
import io.fotoapparat.selector.none
import io.fotoapparat.selector.off
import io.fotoapparat.selector.on
import io.fotoapparat.selector.standardRatio
import io.fotoapparat.selector.wideRatio

import kotlin.properties.Delegates

class CameraFragment : BaseCameraFragment() {

    companion object {
        private val TAG: String = CameraFragment::class.java.simpleName
    }

    /**
     * Set directly from setMuted's argument and read by the frame processor; preview frames reach
     * the callback only while this is true.
     */
    private var ready = false
    private lateinit var camera: Fotoapparat
    private lateinit var cameraConfiguration: CameraConfiguration
    private lateinit var size: Size
    /**
     * Flipped only by start and stop, and only when camera permission is granted; rebuildCamera
     * reads it to decide whether to stop the old instance and start the new one.
     */
    private var lives = false

    /**
     * Before camera exists a change only records the value, which createCamera later turns into a
     * lens selector through getFacingSelector.
     */
    override var currentFacing: Int by Delegates.observable(defaultCameraFacing) { _, old, new ->
        if (new != old && this::camera.isInitialized) {
            // Falls back to the front camera when the back one isn't available.
            if (new == 0 && camera.isAvailable(back())) {
                camera.switchTo(back(), cameraConfiguration)
            } else if (camera.isAvailable(front())) {
                camera.switchTo(front(), cameraConfiguration)
            }
        }
    }


    /**
     * Starts at 2, which maps to off. Every assignment, even of the same value, copies the
     * configuration with a new flash selector and pushes it to the camera, so it must not be set
     * before onActivityCreated creates both; 1 shows the flashOn icon, anything else flashOff.
     */
    var flashMode: Int by Delegates.observable(2) { _, _, new ->
        cameraConfiguration = cameraConfiguration.copy(
            flashMode = getFlashSelector(new),
        )
        camera.updateConfiguration(
            cameraConfiguration,
        )

        if (new == 1) {
            flashButton.setImageResource(CameraIcons.flashOn)
        } else {
            flashButton.setImageResource(CameraIcons.flashOff)
        }
    }


    /**
     * Only rewrites cameraConfiguration without calling updateConfiguration, so the new focus
     * selector reaches the camera when the configuration is next handed over, as by switchTo or a
     * rebuilt camera.
     */
    var focus: Int by Delegates.observable(0) { _, _, new ->
        cameraConfiguration = cameraConfiguration.copy(
            focusMode = getFocusSelector(new),
        )
    }

    /**
     * Needs cameraConfiguration to be set first; the facing selector is computed from
     * currentFacing, and for front facing that call also hides the flash button. Camera errors are
     * routed to handleError.
     */
    private fun createCamera(): Fotoapparat {
        return Fotoapparat(
            context = requireContext(),
            view = frameCameraView.activeCameraView,
            focusView = frameCameraView.activeFocusView,

            lensPosition = getFacingSelector(currentFacing),
            scaleType = ScaleType.CenterCrop,

            cameraConfiguration = cameraConfiguration,

            cameraErrorCallback = {
                handleError(it)
            },
        )
    }

    private fun applyTemplate() {
        frameCameraView.template = templateKey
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
        // 750 ms later the button is re-enabled on the main thread, whatever state the switch has
        // reached.
        Handler(Looper.getMainLooper())
            .postDelayed({ facingButton.isEnabled = true }, 750)

        var position = currentFacing
        // Change the camera either back to front facing.
        if (position == 0) {
            // If camera is back switch to front
            isFlashButtonVisible = false
            // Sends an off flash selector to the camera and shows the flashOff icon before the
            // lens changes.
            flashMode = 2
            // Resets the stored focus selector to continuous-picture first, which switchTo then
            // carries to the front camera.
            focus = 0

            position = 1
        } else {
            // Otherwise switch to back
            isFlashButtonVisible = true

            position = 0
        }


        // This assignment fires the currentFacing observer, which performs switchTo with the
        // configuration updated above.
        currentFacing = position
    }

    /**
     * Refers to toggling between on and off flash.
     *
     *
     * The flash icon follows the new mode.
     */
    private fun toggleFlashMode() {
        // 1 becomes 2 and both 0 and 2 become 1, so toggling never selects mode 0.
        val flash: Int = if (flashMode == 1) {
            2
        } else {
            1
        }
        flashMode = flash
    }

    override fun showTemplate(templateKey: String, duration: Long) {
        super.showTemplate(templateKey, duration)
        // The camera is recreated so applyTemplate places the new template on the frame view and a
        // fresh instance binds to its views.
        rebuildCamera()
    }

    override fun setMuted(mute: Boolean) {
        ready = mute
    }

    fun isReady(): Boolean = ready

    /**
     * Stops the old instance if running, builds a new one and starts it when nothing is running.
     * With lives true and permission granted, stop clears lives so start runs on the new camera;
     * without permission neither call acts.
     */
    private fun rebuildCamera() {
        applyTemplate()

        if (lives) stop()
        camera = createCamera()
        Log.d("zzz", "$camera")
        if (!lives) start()
    }

    /**
     * Any value other than 0 or 1, including the default 2, maps to the single selector
     * off().
     */
    private fun getFlashSelector(flashMode: Int): (Iterable<Flash>) -> Flash? {
        return when (flashMode) {
            // 0 prefers auto red-eye, then plain auto, falling back to off when neither is
            // supported.
            0 -> firstAvailable(
                autoRedEye(),
                autoFlash(),
                off(),
            )

            // 1 asks for forced flash, or off when the camera has none.
            1 -> firstAvailable(
                on(),
                off(),
            )

            else -> off()
        }
    }

    /**
     * Any value other than 0 or 1 maps to the single selector fixed().
     */
    private fun getFocusSelector(focus: Int): (Iterable<FocusMode>) -> FocusMode? {
        return when (focus) {
            // 0 prefers continuous picture focus, then autofocus, then fixed.
            0 -> firstAvailable(
                continuousFocusPicture(),
                autoFocus(),
                fixed(),
            )

            1 -> firstAvailable(
                autoFocus(),
                fixed(),
            )

            else -> fixed()
        }
    }

    /**
     * Only 0 selects back; any other value selects front and hides the flash button on each call,
     * including those from createCamera and handleError.
     */
    private fun getFacingSelector(defaultFacing: Int): (Iterable<LensPosition>) -> LensPosition? {
        return when {
            defaultFacing == 0 -> back()
            else -> {
                isFlashButtonVisible = false
                front()
            }
        }
    }

    private fun handleError(onError: Exception) {
        // A failure whose message names the resolution selector is handled by rebuilding the whole
        // configuration with standard-ratio picture sizes and reapplying it to the same lens
        // through switchTo.
        if (onError.message?.contains("Resolution configuration selector couldn't select a value", ignoreCase = true) == true) {
            updateConfiguration(false)
            val selector = getFacingSelector(currentFacing)
            camera.switchTo(selector, cameraConfiguration)
        } else if (onError is UnavailableSurfaceException) {
            // Ignored.
        } else {
            // Any other error goes to the callback when one is set.
            callback?.onError(onError)
        }
    }

    /**
     * Builds a fresh configuration from the current flashMode, focus and imageSize, replacing any
     * earlier copy edits; it must run before createCamera because cameraConfiguration is lateinit.
     */
    private fun updateConfiguration(isWideRatio: Boolean) {
        val flashSelector = getFlashSelector(flashMode)
        val focusSelector = getFocusSelector(focus)

        val photoSizeSelector =
            if (isWideRatio) {
                getWidePhotoSizeSelector(imageSize)
            } else {
                getStandardPhotoSizeSelector(imageSize)
            }

        // The preview size comes from findClosest against 1080x1920 by area, and antibanding
        // prefers auto, then 50 Hz, 60 Hz and none.
        cameraConfiguration = CameraConfiguration(
            flashMode = flashSelector,
            focusMode = focusSelector,

            frameProcessor = {
                if (isReady()) {
                    // Runs for every preview frame but forwards it only while ready is true.
                    callback?.onPreviewFrame(it.image, it.size.width, it.size.height)
                }
            },

            previewFpsRange = highestFps(),

            antiBandingMode = firstAvailable(
                auto(),
                hz50(),
                hz60(),
                none(),
            ),

            pictureResolution = photoSizeSelector,
            previewResolution = { this.findClosest(Resolution(1080, 1920), Resolution::area) },
        )
    }

    /**
     * imageSize 0 takes the highest standard-ratio resolution, 1 the largest narrower than 2000,
     * and anything else the lowest.
     */
    private fun getStandardPhotoSizeSelector(photoSize: Int): (Iterable<Resolution>) -> Resolution? {
        return when (photoSize) {
            0 -> standardRatio(
                highestResolution(),
            )

            1 -> standardRatio(
                largestPhotoSizeSelector(),
            )

            else -> standardRatio(
                lowestResolution(),
            )
        }
    }

    /**
     * Same imageSize mapping as the standard selector, restricted to wide-ratio resolutions.
     */
    private fun getWidePhotoSizeSelector(photoSize: Int): (Iterable<Resolution>) -> Resolution? {
        return when (photoSize) {
            0 -> wideRatio(
                highestResolution(),
            )

            1 -> wideRatio(
                largestPhotoSizeSelector(),
            )

            else -> wideRatio(
                lowestResolution(),
            )
        }
    }
    private fun hasCameraPermission(): Boolean {
        // Returns false once detached, before requireContext could throw.
        if (context == null) return false
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun largestPhotoSizeSelector(): (Iterable<Resolution>) -> Resolution? {
        // Keeps widths below 2000 and takes the largest area, or null when none qualify; from
        // 1920x1080 and 2560x1440 it picks 1920x1080.
        return { it.filter { it.width < 2000 }.maxByOrNull { it.area } }
    }

    /**
     * Without camera permission nothing starts and lives stays false.
     */
    override fun start() {
        if (hasCameraPermission()) {
            Log.d("zzz", "called start")
            camera.start()
            lives = true
        }
    }

    override fun stop() {
        if (hasCameraPermission()) {
            camera.stop()
            lives = false
        }
    }

    @Keep
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Wide ratio is tried first; handleError falls back to standard ratio if no wide
        // resolution can be selected.
        updateConfiguration(true)
        camera = createCamera()
        size = Size(frameCameraView.activeCameraView.width, frameCameraView.activeCameraView.height)

        // Only switches lenses if defaultCameraFacing now differs from the value stored when the
        // delegate was created.
        currentFacing = defaultCameraFacing

        if (!tapToFocus) {
            frameCameraView.activeFocusView.visibility = View.GONE
        }

        flashButton.setOnClickListener { onFlashButtonClick(it) }
        facingButton.setOnClickListener { onFacingButtonClick(it) }
        frameCameraView.setOnClickListener { takePicture() }
        // Readiness is reported when the frame view signals its camera view is ready, not when the
        // camera starts.
        frameCameraView.onCameraViewReady = {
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
        // Each resume recreates the camera instead of restarting the previous instance, before the
        // base onResume runs.
        rebuildCamera()
        super.onResume()
        frameCameraView.reattachCaptureAnimation()
    }

    override fun onStop() {
        super.onStop()
        frameCameraView.stopCaptureAnimation()
        templateContainerView.removeAllViews()
        // Popups are kept when popupDuration is -1.
        if (popupDuration != -1L) {
            popupContainerView.removeAllViews()
        }
    }

    fun takePicture() {
        // Re-enabled once the photo result callback runs.
        captureButton.isEnabled = false

        // Capture is asynchronous; onCaptureStarted fires right after the request, before the
        // photo arrives.
        val result = camera.takePicture()

        result
            .toPendingResult()
            .whenAvailable {
                // A null result skips decoding and the photo callback but still re-enables the
                // capture button.
                it?.let { photoResult ->
                    val bitmap: Bitmap =
                        BitmapFactory.decodeByteArray(photoResult.encodedImage, 0, photoResult.encodedImage.size)

                    // Rotate the bitmap back by the rotation reported with the photo.
                    val rotation = 360.0f - photoResult.rotationDegrees

                    // With rotationDegrees 90 the angle is 270, so the bitmap is rotated by 270
                    // degrees.
                    val rotated = bitmap.rotate(rotation)
                    callback?.onPhotoTaken(rotated)

                    // Capabilities and current parameters are only logged.
                    camera.getCapabilities().whenAvailable { t -> Log.i(TAG, t.toString()) }
                    camera.getCurrentParameters().whenAvailable { t -> Log.i(TAG, t.toString()) }
                }
                captureButton.isEnabled = true
            }

        callback?.onCaptureStarted()
    }
}
