package app.scanner

/** The scan flows' log: lines go to the ID-scan SDK's logger (IdScanSdk), tagged by the caller. */
object Logger {

    @JvmStatic
    fun debug(tag: String, message: String) {
        IdScanSdk.logDebug(tag, message)
    }
}
