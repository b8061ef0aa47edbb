/*
 * Holds a refresh token string with its expiry timestamp, where Long.MIN_VALUE marks a token that
 * has no expiry. As a data class, it gets equality and hashing from both fields.
 */
package auth.token2

import app.defaults.RuntimeConfig
import app.defaults.sha1Hex
import app.defaults.sha256Hex

data class RefreshToken(
    val value: String,
    val validityTimestamp: Long
) {

    /**
     * Only the value is checked, so a blank value with any timestamp counts as empty.
     */
    val isEmpty get() = value == ""

    fun isExpired(timestamp: Long): Boolean {
        return validityTimestamp < timestamp
    }

    fun hasNoExpiry(): Boolean {
        return validityTimestamp == Long.MIN_VALUE
    }

    override fun toString(): String {
        // Even in debug builds, only the first 10 hex characters of the SHA-1 digest are shown.
        return if (RuntimeConfig.debugEnabled) {
            "RefreshToken(value='${value.sha1Hex().take(10)}', validityTimestamp='$validityTimestamp')"
        } else {
            "RefreshToken(value='█████', validityTimestamp='█████')"
        }
    }

    /**
     * This prints the full SHA-256 digest whether or not debug is enabled.
     */
    fun describe(): String =
        "RefreshToken(value='${value.sha256Hex()}', validityTimestamp='$validityTimestamp')"


    companion object {
        private val EMPTY = RefreshToken("", 0)
        val empty get() = EMPTY
    }

}
