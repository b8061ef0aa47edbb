// Stand-in for io.fotoapparat.configuration.CameraConfiguration (Fotoapparat camera library, not
// served): the selectors the camera applies to what the device offers.
package io.fotoapparat.configuration

import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.selector.AntiBandingModeSelector
import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.FocusModeSelector
import io.fotoapparat.selector.FpsRangeSelector
import io.fotoapparat.selector.ResolutionSelector
import io.fotoapparat.selector.auto
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.hz50
import io.fotoapparat.selector.hz60
import io.fotoapparat.selector.none
import io.fotoapparat.selector.off

/**
 * Unlike Fotoapparat's class, this stub has no JPEG quality, exposure compensation or sensor
 * sensitivity selectors and no builder(). The defaults it does have match the library's.
 */
data class CameraConfiguration(
    val flashMode: FlashSelector = off(),
    val focusMode: FocusModeSelector = firstAvailable(continuousFocusPicture(), autoFocus(), fixed()),
    val frameProcessor: FrameProcessor? = null,
    val previewFpsRange: FpsRangeSelector = highestFps(),
    val antiBandingMode: AntiBandingModeSelector = firstAvailable(auto(), hz50(), hz60(), none()),
    val pictureResolution: ResolutionSelector = highestResolution(),
    val previewResolution: ResolutionSelector = highestResolution()
) {
    companion object {
        fun default(): CameraConfiguration = CameraConfiguration()
    }
}
