// Stand-in for io.fotoapparat.preview.Frame and FrameProcessor (Fotoapparat camera library, not
// served): one preview frame as the camera delivers it.
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

class Frame(
    val size: Resolution,
    val image: ByteArray,
    val rotation: Int
) {
    override fun toString() = "Frame(size=$size, image=${image.size} bytes, rotation=$rotation)"
}

typealias FrameProcessor = (Frame) -> Unit
