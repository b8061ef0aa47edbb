/*
 * Builds a fresh LivenessResult from an aggregated liveness result and leaves the receiver
 * unchanged. A null result gives Undefined's ordinal, NONE as the failure reason and null action
 * details.
 */
package app.capture

import app.entry.model.LivenessResult
import capture.metrics.LivenessMetrics
import com.wellenix.idfb.liveness.models.AggregatedResult
import diagnostics.TestResultStatus

internal fun LivenessResult.fillLivenessResult(
    journeyId: String?,
    result: AggregatedResult?,
    livenessMetadata: LivenessMetrics? = null,
) = LivenessResult().also {
    it.journeyId = journeyId
    it.finalResult = result?.finalResult?.value ?: TestResultStatus.Undefined.ordinal
    it.actionDetails = result?.actionResultState?.let { actionResults ->
        ActionResultMapper.toRequests(actionResults).toMutableList()
    }
    // Newlines are removed before trimming, and a missing value gives an empty string rather than
    // null.
    it.checksum = result?.b?.replace("\n", "")?.trim() ?: ""
    it.failureReason = result?.failureReason?.value
        ?: LivenessResult.ActionStatus.NONE.value
    it.metadata = livenessMetadata?.getEntries()?.toMutableList()
}
