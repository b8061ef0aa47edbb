package camera

import io.fotoapparat.parameter.Resolution

/**
 * The camera settings a capture was taken with, as capture metadata keeps them: the video frame
 * (preview) resolution, the ISO and the largest picture resolution; null where not known.
 */
class CameraParamaters(
    val videoFrameResolution: Resolution? = null,
    val iso: Int? = null,
    val maxResolution: Resolution? = null,
)
