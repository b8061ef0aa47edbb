package events

/** A liveness engine event about the action the user is asked to perform, handed from the presenter to the view. */
class LivenessActionEvent
