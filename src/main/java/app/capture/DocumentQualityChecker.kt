/*
 * Turns a document's image-quality results into one user-facing outcome. When the scanner type has
 * quality checks enabled, qualityErrorFor picks the first failing check. If that check's own flag
 * is on, checkAndReport shows it through the showQualityError callback and bumps the matching
 * capture-metrics counter. With no failing check, idesProcessingSuccessful runs instead. Only one
 * error is reported per document, so a frame that is both blurry and glared reports only blur.
 */
package app.capture

import app.scanner.DocumentCheck
import capture.metrics.CaptureMetadata
import com.wellenix.ides.Document
import com.wellenix.ides.ImageQualityCheckState
import com.wellenix.mjcs.util.ScannerType

internal object DocumentQualityChecker {

    /**
     * Checks run in a fixed order: full document in view, blur, glare, then low resolution. The
     * first whose state is Bad wins, and a check missing from the map does not count as failing.
     */
    private fun qualityErrorFor(document: Document): DocumentCheck.CheckEntry? =
        when {
            document.imageQualityChecks["FullDocumentInViewCheck"]?.state == ImageQualityCheckState.Bad ->
                DocumentCheck.fullDocumentInViewCheck

            document.imageQualityChecks["BlurCheck"]?.state == ImageQualityCheckState.Bad ->
                DocumentCheck.blurCheck

            document.imageQualityChecks["GlareCheck"]?.state == ImageQualityCheckState.Bad ->
                DocumentCheck.glareCheck

            document.imageQualityChecks["LowResolutionCheck"]?.state == ImageQualityCheckState.Bad ->
                DocumentCheck.lowResolutionCheck

            else -> null
        }

    fun checkAndReport(
        document: Document,
        scannerType: ScannerType,
        mjcsMetadata: CaptureMetadata,
        showQualityError: (DocumentCheck.CheckEntry) -> Unit,
        idesProcessingSuccessful: () -> Unit,
    ) {
        scannerType.takeIf { it.qualityCheckConfig.isEnabled }?.let { _ ->
            val qualityError = qualityErrorFor(document)

            // Cases compare by equality against the DocumentCheck entries returned above, and null
            // falls to the success branch.
            when (qualityError) {
                DocumentCheck.fullDocumentInViewCheck -> {
                    if (scannerType.qualityCheckConfig.isFullDocumentInViewCheckEnabled) {
                        showQualityError(DocumentCheck.fullDocumentInViewCheck)
                        mjcsMetadata.incrementManualFrames()
                    }
                }

                DocumentCheck.blurCheck -> {
                    if (scannerType.qualityCheckConfig.isBlurCheckEnabled) {
                        showQualityError(DocumentCheck.blurCheck)
                        mjcsMetadata.incrementBlurryFrames()
                    }
                }

                DocumentCheck.glareCheck -> {
                    if (scannerType.qualityCheckConfig.isGlareCheckEnabled) {
                        showQualityError(DocumentCheck.glareCheck)
                        mjcsMetadata.incrementGlareFrames()
                    }
                }

                DocumentCheck.lowResolutionCheck -> {
                    if (scannerType.qualityCheckConfig.isLowResolutionCheckEnabled) {
                        showQualityError(DocumentCheck.lowResolutionCheck)
                        mjcsMetadata.incrementLowResFrames()
                    }
                }

                else -> idesProcessingSuccessful()
            }
        }
    }

}
