// Stand-in for io.fotoapparat.Fotoapparat (Fotoapparat camera library, not served by any
// registry). It runs on io.fotoapparat.hardware.StandInCamera: the lenses, modes and resolutions
// that object offers are what the selectors choose from; the picture a test hands it is what
// takePicture() returns; the frames a test delivers go to the frame processor while started.
package io.fotoapparat

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.fotoapparat.capability.Capabilities
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.hardware.StandInCamera
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.parameter.camera.CameraParameters
import io.fotoapparat.preview.Frame
import io.fotoapparat.result.PendingResult
import io.fotoapparat.result.Photo
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView

class Fotoapparat @JvmOverloads constructor(
    private val context: Context,
    private val view: CameraView,
    private val focusView: FocusView? = null,
    lensPosition: LensPositionSelector = back(),
    val scaleType: ScaleType = ScaleType.CenterCrop,
    cameraConfiguration: CameraConfiguration = CameraConfiguration.default(),
    private val cameraErrorCallback: (CameraException) -> Unit = {}
) {

    private var lensSelector: LensPositionSelector = lensPosition
    private var configuration: CameraConfiguration = cameraConfiguration

    /** The lens the camera runs on; null while stopped. */
    var openedLens: LensPosition? = null
        private set
    private var parameters: CameraParameters? = null

    val isStarted: Boolean get() = openedLens != null

    private val frameListener: (Frame) -> Unit = { frame ->
        if (isStarted) configuration.frameProcessor?.invoke(frame)
    }

    /** Whether the device has the lens the selector asks for. */
    fun isAvailable(selector: LensPositionSelector): Boolean {
        val lenses = StandInCamera.lenses
        val chosen = selector(lenses) ?: return false
        return chosen in lenses
    }

    /** Opens the selected lens with the current configuration. Errors go to the error callback. */
    fun start() {
        if (isStarted) return
        val lens = lensSelector(StandInCamera.lenses)
        if (lens == null || lens !in StandInCamera.lenses) {
            cameraErrorCallback(CameraException("No camera is available for the selected lens position"))
            return
        }
        val chosen = try {
            chooseParameters(configuration)
        } catch (e: CameraException) {
            cameraErrorCallback(e)
            return
        }
        openedLens = lens
        parameters = chosen
        StandInCamera.addFrameListener(frameListener)
        runOnMain { view.onPreviewStarted() }
    }

    fun stop() {
        if (!isStarted) return
        StandInCamera.removeFrameListener(frameListener)
        openedLens = null
        parameters = null
    }

    /** Moves to another lens with the given configuration, restarting when the camera ran. */
    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        val wasStarted = isStarted
        stop()
        lensSelector = lensPosition
        configuration = cameraConfiguration
        if (wasStarted) start()
    }

    /** Applies a new configuration; a running camera chooses its parameters again. */
    fun updateConfiguration(cameraConfiguration: CameraConfiguration) {
        configuration = cameraConfiguration
        if (!isStarted) return
        try {
            parameters = chooseParameters(cameraConfiguration)
        } catch (e: CameraException) {
            cameraErrorCallback(e)
        }
    }

    /** Takes the picture the device holds; it fails when the camera is stopped or holds none. */
    fun takePicture(): PhotoResult {
        val started = isStarted
        val image = StandInCamera.picture
        val rotation = StandInCamera.pictureRotationDegrees
        return PhotoResult(PendingResult.submit {
            if (!started) throw CameraException("Camera is not started")
            Photo(image ?: throw CameraException("The camera delivered no picture"), rotation)
        })
    }

    fun getCapabilities(): PendingResult<Capabilities> {
        val started = isStarted
        return PendingResult.submit {
            if (!started) throw CameraException("Camera is not started")
            capabilities()
        }
    }

    fun getCurrentParameters(): PendingResult<CameraParameters> {
        val current = parameters
        return PendingResult.submit { current ?: throw CameraException("Camera is not started") }
    }

    private fun capabilities() = Capabilities(
        flashModes = StandInCamera.flashModes,
        focusModes = StandInCamera.focusModes,
        antiBandingModes = StandInCamera.antiBandingModes,
        previewFpsRanges = StandInCamera.previewFpsRanges,
        pictureResolutions = StandInCamera.pictureResolutions,
        previewResolutions = StandInCamera.previewResolutions
    )

    private fun chooseParameters(config: CameraConfiguration): CameraParameters {
        val caps = capabilities()
        fun <T> choose(name: String, offered: Set<T>, selector: Iterable<T>.() -> T?): T {
            val value = selector(offered)
            if (value == null || value !in offered) {
                throw CameraException("$name configuration selector couldn't select a value")
            }
            return value
        }
        return CameraParameters(
            flashMode = choose("Flash", caps.flashModes, config.flashMode),
            focusMode = choose("Focus mode", caps.focusModes, config.focusMode),
            previewFpsRange = choose("Preview FPS range", caps.previewFpsRanges, config.previewFpsRange),
            antiBandingMode = choose("Anti-banding mode", caps.antiBandingModes, config.antiBandingMode),
            pictureResolution = choose("Resolution", caps.pictureResolutions, config.pictureResolution),
            previewResolution = choose("Preview resolution", caps.previewResolutions, config.previewResolution)
        )
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
