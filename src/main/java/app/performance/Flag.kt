package app.performance

/**
 * The trace of the application's start. AppApplication starts it (remembered by name), and the
 * first remote-config fetch puts its result on it and stops it (RemoteConfigHandler uses
 * Flag.DEFAULT, the same trace), so the trace spans the start up to the configuration being known.
 */
sealed class Flag(tag: String) : TraceName(tag) {

    data object APP_STARTUP : Flag("AppApplication_startup")

    companion object {
        // A getter: APP_STARTUP may still be initialising when the companion is.
        val DEFAULT: Flag get() = APP_STARTUP
    }
}
