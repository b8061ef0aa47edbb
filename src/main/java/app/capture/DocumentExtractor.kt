/*
 * Runs document image processing on a background dispatcher and returns the service's document
 * image, or null when the service returns no result.
 */
package app.capture

import android.graphics.Bitmap
import app.processing.ProcessingConfig
import com.wellenix.ides.service.DocumentProcessingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DocumentExtractor(private val dispatcher: CoroutineDispatcher = Dispatchers.Default) {
    /**
     * The caller suspends until processing ends.
     */
    suspend fun extract(bitmap: Bitmap): Bitmap?  = withContext(dispatcher) {
        DocumentProcessingService.processDocumentImage(bitmap, ProcessingConfig.documentSettings)?.documentImage
    }
}
