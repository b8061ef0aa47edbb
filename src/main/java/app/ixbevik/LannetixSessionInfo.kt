package app.ixbevik

/**
 * existedOnFlight is private but still counts in equals, hashCode and toString.
 */
data class LannetixSessionInfo(val sessionExists: Boolean, private val existedOnFlight: Boolean) {
    companion object {
        /** The session info under the names the AC response mapper passes (sessionOnFlight = existedOnFlight). */
        operator fun invoke(sessionExists: Boolean, sessionOnFlight: Boolean): LannetixSessionInfo =
            LannetixSessionInfo(sessionExists = sessionExists, existedOnFlight = sessionOnFlight)
    }
}
