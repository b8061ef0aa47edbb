package model.loader

import java.nio.ByteBuffer
import coil.request.Options

/**
 * A simple class for loading data from a byte array.
 */
class ByteArrayLoader : ModelLoader<ByteArray, ByteBuffer> {
    override fun load(model: ByteArray, options: Options): ByteBuffer {
        return ByteBuffer.wrap(model)
    }
}
