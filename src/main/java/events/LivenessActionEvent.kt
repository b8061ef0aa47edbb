package events

import com.wellenix.idfb.liveness.models.ActionType

/** A liveness engine event about the action the user is asked to perform, handed from the presenter to the view. */
class LivenessActionEvent(val action: ActionType)
