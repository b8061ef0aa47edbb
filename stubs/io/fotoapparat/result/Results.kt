// Stand-in for io.fotoapparat.result (Fotoapparat camera library, not served): PendingResult,
// PhotoResult and Photo.
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** A value the camera computes in the background. */
open class PendingResult<T> internal constructor(private val future: Future<T>) {

    /** Blocks until the value is there; throws when computing it failed. */
    fun await(): T = try {
        future.get()
    } catch (e: ExecutionException) {
        throw e.cause ?: e
    }

    /**
     * Hands the value to callback on the main thread once it is there, or null when computing it
     * failed.
     */
    fun whenAvailable(callback: (T?) -> Unit) {
        executor.execute {
            val value = try {
                future.get()
            } catch (e: Exception) {
                null
            }
            mainHandler.post { callback(value) }
        }
    }

    fun <R> transform(transformer: (T) -> R): PendingResult<R> =
        PendingResult(executor.submit(Callable { transformer(await()) }))

    companion object {
        private val executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "fotoapparat-result").apply { isDaemon = true }
        }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        fun <T> fromFuture(future: Future<T>): PendingResult<T> = PendingResult(future)

        internal fun <T> submit(task: () -> T): PendingResult<T> = PendingResult(executor.submit(Callable { task() }))
    }
}

/** A taken picture: the encoded image and the rotation it was taken with. */
class Photo(
    val encodedImage: ByteArray,
    val rotationDegrees: Int
) {
    override fun toString() = "Photo(encodedImage=${encodedImage.size} bytes, rotationDegrees=$rotationDegrees)"
}

/** The result of takePicture(). */
class PhotoResult internal constructor(private val pendingResult: PendingResult<Photo>) {

    fun toPendingResult(): PendingResult<Photo> = pendingResult

    fun toBitmap(): PendingResult<android.graphics.Bitmap> = pendingResult.transform { photo ->
        android.graphics.BitmapFactory.decodeByteArray(photo.encodedImage, 0, photo.encodedImage.size)
    }

    fun saveToFile(file: java.io.File): PendingResult<Unit> = pendingResult.transform { photo ->
        file.writeBytes(photo.encodedImage)
    }
}
