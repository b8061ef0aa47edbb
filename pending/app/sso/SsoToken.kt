package app.sso

import app.defaults.RuntimeConfig
import app.defaults.sha1Hex

data class SsoToken(
    val value: String,
    val validityTimestamp: Long,
) {
    /**
     * Even in debug, only the first 10 hex characters of the SHA-1 are printed. The timestamp is
     * always shown.
     */
    override fun toString() = if (RuntimeConfig.debugEnabled) {
        "UDHSsoToken(value='${value.sha1Hex().take(10)}', validityTimestamp='$validityTimestamp')"
    } else {
        "UDHSsoToken(value='█████', validityTimestamp='$validityTimestamp')"
    }
}
