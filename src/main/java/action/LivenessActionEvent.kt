package action

/** The liveness presenter names the action event by this package. */
typealias LivenessActionEvent = events.LivenessActionEvent
