/*
 * Turns JourneyClient's callback uploads into Deferred results. Each helper hands createCallback's
 * listener to the client and returns the deferred for the caller to await. Errors complete it with
 * DocumentSubmissionException, which carries the code and message.
 */
package app.capture

import app.entry.model.EntryResponse
import app.entry.model.JourneyClient
import app.entry.model.LivenessResult
import app.entry.model.ScanRequestBuilder
import app.entry.model.UploadCallback
import com.wellenix.idfb.liveness.models.AggregatedResult
import com.wellenix.mjcs.util.DocumentSubmissionException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal fun createCallback(deferred: CompletableDeferred<EntryResponse>): UploadCallback {
    return object : UploadCallback {
        override fun onSuccess(responseUpload: EntryResponse?) {
            // A null response leaves the deferred incomplete, so anyone awaiting it keeps waiting.
            if (responseUpload != null) {
                deferred.complete(responseUpload)
            }
        }

        override fun onError(code: Int, message: String?) {
            val exception = DocumentSubmissionException(code, message ?: "")
            deferred.completeExceptionally(exception)
        }
    }
}

internal fun JourneyClient.uploadDocument(document: ScanRequestBuilder): Deferred<EntryResponse> {
    val deferred = CompletableDeferred<EntryResponse>()
    val callback = createCallback(deferred)

    // With two arguments this call goes to the client's own uploadDocument, not back to this
    // extension.
    uploadDocument(document, callback)

    return deferred
}

internal fun JourneyClient.uploadAggregatedResult(
    aggregatedResult: AggregatedResult,
    journeyId: String
): Deferred<EntryResponse> {
    val deferred = CompletableDeferred<EntryResponse>()
    val callback = createCallback(deferred)
    val livenessRequest = LivenessResult().fillLivenessResult(journeyId, aggregatedResult)

    submitLiveness(livenessRequest, false, listener = callback)

    return deferred
}
