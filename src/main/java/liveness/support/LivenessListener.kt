/*
 * Callback contract for a liveness session: completion, errors, action events and aggregated test
 * results.
 */
package liveness.support

import com.wellenix.idfb.liveness.models.AggregatedResult
import com.wellenix.idfb.liveness.models.Error
import events.LivenessActionEvent

interface LivenessListener {

    fun onComplete()

    fun onError(error: Error)

    fun onActionEvent(actionEvent: LivenessActionEvent)

    fun onTestResult(result: AggregatedResult)

}
