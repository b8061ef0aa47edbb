package app.config5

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
}
