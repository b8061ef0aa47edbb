// Stand-in for the camera hardware behind io.fotoapparat (the Fotoapparat camera library is not
// served by any registry). Not part of the library's API: a test hands this "device" the picture
// it takes and the preview frames it delivers, and may change what the device offers.
package io.fotoapparat.hardware

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame

object StandInCamera {
    /** The lenses the device has. */
    var lenses: List<LensPosition> = listOf(LensPosition.Back, LensPosition.Front)
    var flashModes: Set<Flash> = setOf(Flash.Off, Flash.On, Flash.Auto, Flash.AutoRedEye, Flash.Torch)
    var focusModes: Set<FocusMode> =
        setOf(FocusMode.Fixed, FocusMode.Auto, FocusMode.ContinuousFocusPicture, FocusMode.ContinuousFocusVideo)
    var antiBandingModes: Set<AntiBandingMode> =
        setOf(AntiBandingMode.Auto, AntiBandingMode.HZ50, AntiBandingMode.HZ60, AntiBandingMode.None)
    var previewFpsRanges: Set<FpsRange> = setOf(FpsRange(15000, 30000), FpsRange(30000, 30000))
    var pictureResolutions: Set<Resolution> =
        setOf(Resolution(4032, 3024), Resolution(1920, 1080), Resolution(1600, 1200), Resolution(640, 480))
    var previewResolutions: Set<Resolution> =
        setOf(Resolution(1920, 1080), Resolution(1280, 720), Resolution(640, 480))

    /** The encoded (JPEG) image the next pictures are made of; null: the camera yields no picture. */
    @Volatile
    var picture: ByteArray? = null

    /** The rotation, in degrees, reported with each picture. */
    @Volatile
    var pictureRotationDegrees: Int = 0

    private val frameListeners = mutableSetOf<(Frame) -> Unit>()

    /** Hands a preview frame to every started camera, as the sensor would. */
    fun deliverFrame(frame: Frame) {
        synchronized(frameListeners) { frameListeners.toList() }.forEach { it(frame) }
    }

    /** Puts the device back to its defaults and forgets any picture. */
    fun reset() {
        lenses = listOf(LensPosition.Back, LensPosition.Front)
        picture = null
        pictureRotationDegrees = 0
        synchronized(frameListeners) { frameListeners.clear() }
    }

    internal fun addFrameListener(listener: (Frame) -> Unit) {
        synchronized(frameListeners) { frameListeners.add(listener) }
    }

    internal fun removeFrameListener(listener: (Frame) -> Unit) {
        synchronized(frameListeners) { frameListeners.remove(listener) }
    }
}
