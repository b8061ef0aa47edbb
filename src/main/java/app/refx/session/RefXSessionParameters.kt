package app.refx.session

/** The RefX booking flow's session: its id and start time. */
data class RefXSessionParameters(val sessionId: String, val startTime: String)
