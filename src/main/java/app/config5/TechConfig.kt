package app.config5

import android.util.Log
import org.joda.time.Period

/**
 * Subclasses change behaviour by overriding these open properties. Note that the base initializers
 * still run first.
 */
abstract class TechConfig {
    open val autoRefreshEnabled = true
    open val cacheEnabled = true
    open val retryEnabled = false
    open val retryCount = 5
    open val timeoutSeconds = 600
    open val cacheTtl = 60L
    open val batchSize = 60
    open val loggingEnabled = true
    open val sessionTimeout = 60L
    open val tracingEnabled = false
    /**
     * A month-based Joda Period has no fixed length in days.
     */
    open val refreshPeriod: Period = Period.months(4)
    open val metricsEnabled = false
    open val compressionEnabled = true
    open val secure = false
    open val offlineMode = false
    open val betaEnabled = false
    open val prefetchEnabled = true
    open val legacyMode = false
    open val debugMode = false
    open val strictMode = false

    /** The lowest android.util.Log priority the app's log adapter writes; all by default. */
    open val minPriority = Log.VERBOSE

    /** A production build, whose tracking goes to the production environment: not in debug mode. */
    open val isProduction: Boolean get() = !debugMode

    /* Developer aids, on in debug mode only. */
    open fun isDebugToolsEnabled() = debugMode
    open fun isTooLargeToolEnabled() = debugMode
    open fun isLogoutToastEnabled() = debugMode
    open fun isWebViewDebuggingEnabled() = debugMode
}
