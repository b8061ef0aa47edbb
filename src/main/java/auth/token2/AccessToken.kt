/*
 * Holds an access token string together with the timestamp after which it counts as expired, and
 * masks both fields in toString unless RuntimeConfig.debugEnabled is set. Equality and hashing use
 * both fields, so isEmpty is true for any token whose value and timestamp match the shared empty
 * instance.
 */
package auth.token2

import app.defaults.RuntimeConfig
import app.defaults.emptyString

class AccessToken(
    val value: String,
    val validityTimestamp: Long,
) {

    override fun toString(): String {
        return if (RuntimeConfig.debugEnabled) {
            "AccessToken(value='$value', validityTimestamp='$validityTimestamp')"
        } else {
            "AccessToken(value='█████', validityTimestamp='█████')"
        }
    }

    fun isExpired(timestamp: Long): Boolean {
        // Strict comparison, so a token stays valid at its exact validity timestamp: with
        // validityTimestamp 100, isExpired(100) is false and isExpired(101) is true.
        return validityTimestamp < timestamp
    }

    /**
     * This relies on the overridden equals, so a separately built token with the same value and
     * timestamp 0 also counts as empty.
     */
    fun isEmpty() = this == EMPTY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessToken) return false

        if (value != other.value) return false
        return validityTimestamp == other.validityTimestamp
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + validityTimestamp.hashCode()
        return result
    }

    companion object {
        private val EMPTY = AccessToken(emptyString(), 0)
        val empty get() = EMPTY
    }
}
