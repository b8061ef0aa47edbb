package app.processing

import com.wellenix.ides.service.DocumentProcessingService

/** The document engine's settings for extracting a document from a captured image. */
object ProcessingConfig {
    // Guess: the engine's defaults, as the manual extraction screen (NormeVoFragment) passes them.
    val documentSettings: DocumentProcessingService.Metadata
        get() = DocumentProcessingService.Metadata()
}
