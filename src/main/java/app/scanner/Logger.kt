package app.scanner

/** The scan flows' log: lines go to the ID-scan SDK's logger (IdScanSdk), tagged by the caller. */
object Logger {

    @JvmStatic
    fun debug(tag: String, message: String) {
        IdScanSdk.logDebug(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        IdScanSdk.logWarning(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        IdScanSdk.logError(tag, message)
    }
}
