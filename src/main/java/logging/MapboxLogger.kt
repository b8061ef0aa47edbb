package logging

import com.mapbox.mapboxsdk.log.Logger

/** The map library's logging, switched by the indoor-maps SDK's doLogMapbox setting. */
object MapboxLogger {

    fun enableLogging(enabled: Boolean) {
        Logger.setVerbosity(if (enabled) Logger.DEBUG else Logger.NONE)
    }

    fun enableVerboseLogging(enabled: Boolean) {
        if (enabled) Logger.setVerbosity(Logger.VERBOSE)
    }
}
