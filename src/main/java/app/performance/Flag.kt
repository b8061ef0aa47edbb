package app.performance

/**
 * The trace of the application's start. AppApplication starts it (remembered by name), and the
 * first remote-config fetch puts its result on it and stops it (RemoteConfigHandler uses
 * Flag.DEFAULT, the same trace), so the trace spans the start up to the configuration being known.
 */
object Flag {
    @JvmField
    val APP_STARTUP: TraceName = AppStartup

    @JvmField
    val DEFAULT: TraceName = APP_STARTUP
}

data object AppStartup : TraceName("AppApplication_startup")
