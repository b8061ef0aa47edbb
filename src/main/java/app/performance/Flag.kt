package app.performance

/**
 * The trace of the application's start. AppApplication starts it (remembered by name), and the
 * first remote-config fetch puts its result on it and stops it (RemoteConfigHandler uses
 * Flag.DEFAULT, the same trace), so the trace spans the start up to the configuration being known.
 */
sealed class Flag(tag: String) : TraceName(tag) {

    data object APP_STARTUP : Flag("AppApplication_startup")

    companion object {
        @JvmField
        val DEFAULT: Flag = APP_STARTUP
    }
}
