package synchronization

/**
 * Receives the outcome of the synchronization steps (onboard menu and booking data).
 */
interface SyncReporter {
    fun onboardingCompleted()

    fun bookingCompleted(logMessage: String)

    fun onboardingFailed(throwable: Throwable)

    fun bookingFailed(throwable: Throwable)
}
