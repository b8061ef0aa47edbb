// Stand-in for io.fotoapparat.parameter.camera.CameraParameters (Fotoapparat camera library, not
// served): the values the configuration's selectors chose.
package io.fotoapparat.parameter.camera

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution

data class CameraParameters(
    val flashMode: Flash,
    val focusMode: FocusMode,
    val previewFpsRange: FpsRange,
    val antiBandingMode: AntiBandingMode,
    val pictureResolution: Resolution,
    val previewResolution: Resolution
)
