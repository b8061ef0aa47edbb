// Stand-in for io.fotoapparat.capability.Capabilities (Fotoapparat camera library, not served):
// what the opened camera offers.
package io.fotoapparat.capability

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution

data class Capabilities(
    val flashModes: Set<Flash>,
    val focusModes: Set<FocusMode>,
    val antiBandingModes: Set<AntiBandingMode>,
    val previewFpsRanges: Set<FpsRange>,
    val pictureResolutions: Set<Resolution>,
    val previewResolutions: Set<Resolution>
)
