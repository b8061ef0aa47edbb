/*
 * A process-wide singleton holding runtime settings. Its setters are private, so configure is the
 * only way to change them. Until configure runs, the fields keep false, zero and empty defaults.
 */
package app.defaults

object RuntimeConfig {
    var debugEnabled: Boolean = false
        private set
    var timestamp: Long = 0
        private set
    var locales: Array<String> = emptyArray()
        private set
    var airline: String = emptyString()
        private set
    var environment: String = emptyString()
        private set

    fun configure(
        debug: Boolean,
        locales: Array<String>,
        airline: String,
        environment: String,
        timestamp: Long
    ) {
        this.debugEnabled = debug
        // The array is stored as passed, so later changes to it by the caller show through here.
        this.locales = locales
        this.airline = airline
        this.environment = environment
        this.timestamp = timestamp
    }

    /** Debug build ([debugEnabled]). */
    fun isDebug(): Boolean = debugEnabled
}
