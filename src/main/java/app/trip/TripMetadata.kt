package app.trip

import app.defaults.RuntimeConfig

data class TripMetadata(
    val pnr: String,
    val status: TripStatus,
) {

    // The PNR is masked unless the debug flag is enabled
    override fun toString(): String {
        // The flag is read on every call, not captured when the object is built.
        val loggedPnr = if (RuntimeConfig.debugEnabled) pnr else "█████"
        return "TripMetadata(pnr='$loggedPnr', status=$status)"
    }
}
