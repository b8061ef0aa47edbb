package privacy

import app.defaults.RuntimeConfig

/**
 * Whether personal data (names, booking codes) may appear in logs and toString output: only in
 * debug runs, as for every other masked value of the app.
 */
object PiiRedaction {
    fun allowsPii(): Boolean = RuntimeConfig.debugEnabled
}
