/*
 * Turns liveness action states into API request details. toRequests maps each state in order, so
 * the output list has the same length as the input, and toRequest fills action and result from
 * their apiValue forms.
 */
package app.capture

import app.entry.model.LivenessResult
import com.wellenix.idfb.liveness.models.ActionResultState

internal object ActionResultMapper {
    private fun toRequest(actionResultState: ActionResultState): LivenessResult.ActionDetail {
        return LivenessResult.ActionDetail().apply {
            action = actionResultState.action.apiValue()
            result = actionResultState.resultEvent.apiValue()

            actionResultState.actionImage?.let { compressImage(it, compression = 70) }
        }
    }

    fun toRequests(actionResultStates: List<ActionResultState>): List<LivenessResult.ActionDetail> {
        return actionResultStates.map(this::toRequest)
    }
}
