/*
 * Wraps a remembered email or MM number, and equality and hash use only that value.
 */
package auth.session

import app.defaults.RuntimeConfig

class RecentProfileCredentials(val emailOrMMNumber: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentProfileCredentials) return false

        if (emailOrMMNumber != other.emailOrMMNumber) return false

        return true
    }

    override fun hashCode(): Int = emailOrMMNumber.hashCode()

    override fun toString(): String {
        // When RuntimeConfig.debugEnabled is false, the value is replaced by a fixed mask, so
        // logging this object does not print the identifier.
        return if (RuntimeConfig.debugEnabled) {
            "RecentProfileCredentials(emailOrMMNumber='$emailOrMMNumber')"
        } else {
            "RecentProfileCredentials(emailOrMMNumber='\u2588\u2588\u2588\u2588\u2588')"
        }
    }
}
