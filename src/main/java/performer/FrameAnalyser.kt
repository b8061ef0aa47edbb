package performer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import com.wellenix.ides.service.DocumentProcessingService
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Runs camera frames through the document engine one at a time; frames that arrive while one is
 * being processed are dropped. Each result goes to the listener.
 */
class FrameAnalyser(private val listener: Processable) : FramePerformer {
    private val executor = Executors.newSingleThreadExecutor()
    private var task: Future<*>? = null
    private var croppingRequired = true

    override fun setCroppingRequired(required: Boolean) {
        croppingRequired = required
    }

    @Synchronized
    override fun onFrameReady(frameData: FrameData, width: Int, height: Int) {
        if (task?.isDone == false) return
        task = executor.submit {
            try {
                val document = DocumentProcessingService.processDocumentImage(
                    frameData.frame, width, height, DocumentProcessingService.Metadata()
                )
                // Guess: without cropping the whole frame stands as the document image.
                if (!croppingRequired) document.documentImage = toBitmap(frameData.frame, width, height)
                if (!Thread.currentThread().isInterrupted) listener.onPerformingFinished2(document)
            } catch (e: Exception) {
                listener.onError(e.localizedMessage ?: e.toString())
            }
        }
    }

    @Synchronized
    override fun cancel() {
        task?.cancel(true)
        task = null
    }

    private fun toBitmap(frame: ByteArray, width: Int, height: Int): Bitmap? {
        val out = ByteArrayOutputStream()
        YuvImage(frame, ImageFormat.NV21, width, height, null).compressToJpeg(Rect(0, 0, width, height), 100, out)
        val bytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
