package startup

/**
 * Reports how the app was started (cold, warm, ... and why) once the system has the start's
 * information; implemented by app.tracking.AppStartTracker.
 */
interface ApplicationStartTracker {
    fun registerStartInfoListener()
}
