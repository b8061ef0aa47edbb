/*
 * Drives a document or selfie capture screen by turning camera frames and manual captures into
 * calls on ScannerView. Frames go to a FramePerformer built with this object as its callback, and
 * results come back through onPerformingFinished2. That method logs the quality-check states and
 * hands the document to DocumentQualityChecker. Failures queue alerts through
 * QualityCheckErrorHandler, while success finishes with the document through a guarded, once-only
 * path. The flags isProcessingFinished, isStillCaptureProcessing and isCaptureEnabled are shared
 * between these paths. Background work runs in coroutines parented to one Job, so destroy stops
 * any pending work.
 */
package identity.scanner

import android.graphics.Bitmap
import app.capture.DocumentExtractor
import app.capture.DocumentQualityChecker
import app.capture.QualityCheckErrorHandler
import app.scanner.IdScanSdk
import capture.metrics.CaptureMetadata
import com.wellenix.ides.Document
import com.wellenix.ides.ImageQualityCheck
import com.wellenix.mjcs.util.ScannerType
import device.MetadataSources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import performer.FrameAnalyser
import performer.FrameData
import performer.FramePerformer
import performer.Processable

class IdentityScannerStory(
    private val mView: ScannerView,
    private val sScannerType: ScannerType
): IdentityScanner, Processable {

    companion object {
        private val TAG = IdentityScannerStory::class.java.getSimpleName()
    }

    /**
     * Set when the success path commits to finishing and never cleared here, so later recognitions
     * and quality alerts are ignored.
     */
    private var isProcessingFinished = false
    /**
     * While true, a recognised frame cannot finish; it is cleared by stopCaptureProcessing, by a
     * failed extraction, or by onNormeVoFinish2.
     */
    private var isStillCaptureProcessing = false
    private var isFinishRequested = false
    /**
     * When false, recognised documents reaching onPerformingFinishedSuccess are dropped.
     */
    private var isCaptureEnabled = true

    /**
     * The cast runs at construction and throws ClassCastException if secondary is not a
     * CaptureMetadata.
     */
    private val metadata: CaptureMetadata = MetadataSources.secondary as CaptureMetadata
    private val processor = DocumentExtractor()
    /**
     * The performer reports back to this object; its cropping flag comes from the same setting
     * that processBitmap uses to pick which bitmap to preview.
     */
    private val performer: FramePerformer = FrameAnalyser(this).apply {
        setCroppingRequired(sScannerType.isIdesCroppingRequired)
    }

    /**
     * Every CoroutineScope(scopeContext) launch becomes a child of this Job, so cancelling it in
     * destroy stops all of them.
     */
    private val job = Job()
    private val scopeContext = Dispatchers.Default + job

    /**
     * Extraction runs on the Default dispatcher. A non-null result previews the original bitmap
     * when cropping is not required and the extracted one otherwise. A null result clears the
     * still-capture flag and resets capture.
     */
    private fun processBitmap(bitmap: Bitmap): Job = CoroutineScope(scopeContext).launch {
        mView.showProgress()

        val processed = processor.extract(bitmap)

        mView.hideProgress()
        if (processed != null) {
            mView.showDocumentPreview(
                if (sScannerType.isIdesCroppingRequired.not()) bitmap else processed
            )
        } else {
            isStillCaptureProcessing = false
            mView.resetCapture()
        }
    }

    override fun destroy() {
        IdScanSdk.logInfo(TAG, "destroyCalled()")
        // Also cancels a pending finish, including one waiting out the 2000 ms delay in
        // onPerformingFinishedSuccess.
        job.cancel()
        scopeContext.cancel()
        mView.hideProgress()
    }

    override fun startCaptureProcessing() {
        isStillCaptureProcessing = true
    }

    override fun stopCaptureProcessing() {
        isStillCaptureProcessing = false
    }

    private fun finishWithResult2(bitmap: Bitmap) {
        IdScanSdk.logInfo(TAG, "finishWithResult()");
        val document = Document();
        document.documentImage = bitmap
        mView.finishWithDocument(document)
    }

    private fun finishWithResultBitmap2(bitmap: Bitmap) {
        IdScanSdk.logInfo(TAG, "finishWithResultBitmap()");
        mView.finishWithBitmap(bitmap);
    }

    /**
     * Launching on scopeContext ties the queued alert callbacks to job. Show and hide are
     * suppressed once processing has finished, but focusOnError re-enables capture regardless.
     */
    private fun handleDocumentQualityErrors(error: String) {
        CoroutineScope(scopeContext).launch {
            QualityCheckErrorHandler.enqueueError(
                error = error,
                showError = { type -> // show proper alert message
                    if (isProcessingFinished.not()) mView.showQualityError(type)
                },
                hideError = {
                    if (isProcessingFinished.not()) mView.showCaptureAgain()
                },
                focusOnError = {
                    mView.setCaptureEnabled(true)
                })
        }
    }

    override fun onPerformingFinished2(document: Document) {

        // Each check is looked up by key; a missing key yields a null state, which is logged
        // rather than failing.
        val state = (document.imageQualityChecks["FullDocumentInViewCheck"] as ImageQualityCheck?)?.state;
        IdScanSdk.logDebug(TAG, "onPerformingFinished() -> State Boundary: $state");

        val blurs = (document.imageQualityChecks["BlurCheck"] as ImageQualityCheck?)?.state;
        IdScanSdk.logDebug(TAG, "onPerformingFinished() -> State Blur: $blurs");

        val glarge = (document.imageQualityChecks["GlareCheck"] as ImageQualityCheck?)?.state;
        IdScanSdk.logDebug(TAG, "onPerformingFinished() -> State GLARE: $glarge");

        val lowResolution = (document.imageQualityChecks["LowResolutionCheck"] as ImageQualityCheck?)?.state;
        IdScanSdk.logDebug(TAG, "onPerformingFinished() -> State LOW_RESOLUTION: $lowResolution");

        IdScanSdk.logDebug(TAG, "onPerformingFinished() -> State isEnabledAlertShow: ${sScannerType.qualityCheckConfig.enableAlert}");

        // Pairs with the startIdes call made for each frame in onFrameReady2.
        metadata.stopIdes()
        DocumentQualityChecker.checkAndReport(
            document = document,
            scannerType = sScannerType,
            mjcsMetadata = metadata,
            showQualityError = { error -> handleDocumentQualityErrors(error.errorKey) },
            idesProcessingSuccessful = { onPerformingFinishedSuccess(document) })
        IdScanSdk.logDebug(
            TAG, "onPerformingFinished() -> Document Recognised: " + document.isRecognised + "}"
        )
    }

    private fun onPerformingFinishedSuccess(document: Document) {
        CoroutineScope(scopeContext).launch {
            // Unrecognised documents, and any arriving after capture is disabled, are dropped
            // silently; a null type is stored as an empty string.
            document.takeIf { it.isRecognised && isCaptureEnabled }?.let {
                metadata.setDocumentType(it.type ?: "")
                IdScanSdk.logDebug(
                    TAG,
                    "onPerformingFinished() -> Single Finish" + " -> mIsProcessingFinished: $isProcessingFinished mIsStillCaptureProcessing: $isStillCaptureProcessing "
                )
                // Check-and-set under the lock means only one success can finish. The first caller
                // sees false/false, sets the flag and gets true; a second caller then sees true
                // and gets false.
                val shouldFinish = synchronized(this@IdentityScannerStory) {
                    (!isProcessingFinished && !isStillCaptureProcessing).also { if (it) isProcessingFinished = true }
                }
                if (shouldFinish) {
                    IdScanSdk.logDebug(TAG, "onPerformingFinished() -> Single Finish -> FINISHED")
                    // Disabling capture clears queued alerts and cancels the performer, so no new
                    // results arrive during the delay.
                    setCaptureEnabled(false)
                    isProcessingFinished = true
                    mView.showProcessingFinished()
                    // finishWithDocument follows 2000 ms after showProcessingFinished; calling
                    // destroy inside that window cancels it.
                    delay(2000)
                    mView.finishWithDocument(it)
                }
            }
        }
    }

    /**
     * SELFIE finishes directly with the bitmap. FRONT, BACK and PROOF_OF_ADDRESS clear alerts,
     * disable view capture and preview the raw bitmap without extraction. Any other kind goes
     * through processBitmap.
     */
    override fun onCaptureBitmap(bitmap: Bitmap) {
        metadata.setCaptureMethod(CaptureMetadata.CaptureMethod.MANUAL_CAPTURE)
        when (sScannerType.type) {
            ScannerType.ScannerKind.SELFIE -> finishWithResultBitmap2(bitmap)
            ScannerType.ScannerKind.FRONT,
            ScannerType.ScannerKind.BACK,
            ScannerType.ScannerKind.PROOF_OF_ADDRESS -> {
                QualityCheckErrorHandler.reset()
                mView.setCaptureEnabled(false)
                mView.showDocumentPreview(bitmap)
            }
            else -> processBitmap(bitmap)
        }
    }

    override fun onError(message: String) {
        mView.showError(2, message)
    }

    override fun cancel() {
        performer.cancel()
    }

    override fun requestFinish() {
        isFinishRequested = true
    }

    override fun onNormeVoFinish2(result: Bitmap) {
        IdScanSdk.logInfo(TAG, "onNormeVoFinish(result: Bitmap)");
        isStillCaptureProcessing = false
        // A mutable copy with the same config is wrapped into the Document instead of the bitmap
        // that was passed in.
        val newParam = result.copy(result.config, true)
        finishWithResult2(newParam)
    }

    override fun onFrameReady2(frame: ByteArray, width: Int, height: Int) {
        IdScanSdk.logDebug(
            TAG, "onFrameReady() -> mPerformer.onFrameReady(frame, $width, $height)"
        )
        // Each frame is tagged with the scanner kind. The metadata frame counter and start calls
        // run once per frame.
        performer.onFrameReady(FrameData(sScannerType.type, frame), width, height)
        metadata.apply {
            incrementSmartCaptureFrames()
            startSmartCapture()
            startIdes()
            setCaptureMethod(CaptureMetadata.CaptureMethod.SMART_CAPTURE)
        }
    }

    /**
     * Disabling clears queued alerts and cancels in-flight analysis; enabling only sets the flag.
     */
    override fun setCaptureEnabled(enabled: Boolean) {
        if (enabled.not()) {
            QualityCheckErrorHandler.reset()
            performer.cancel()
        }
        isCaptureEnabled = enabled
    }
}
