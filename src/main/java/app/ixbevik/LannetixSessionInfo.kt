package app.ixbevik

/**
 * existedOnFlight is private but still counts in equals, hashCode and toString.
 */
data class LannetixSessionInfo(val sessionExists: Boolean, private val existedOnFlight: Boolean)
