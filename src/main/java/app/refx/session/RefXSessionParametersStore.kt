package app.refx.session

/** The RefX booking flow's session parameters as last saved, for the feedback's optional parameters. */
class RefXSessionParametersStore {
    // guess: empty until the booking flow saves its session
    @Volatile
    private var session = RefXSessionParameters(sessionId = "", startTime = "")

    fun save(sessionParameters: RefXSessionParameters) {
        session = sessionParameters
    }

    fun getSession(): RefXSessionParameters = session
}
