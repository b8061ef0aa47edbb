/*
 * Holds a token response whose fields are all nullable, with value equality and hashing over every
 * field. Its text form shows the real values only when RuntimeConfig.debugEnabled is true.
 */
package auth.error

import app.defaults.RuntimeConfig

class TokenResponse(
    val accessToken: String?,
    val accessTokenExpirationTime: Long?,
    val refreshToken: String?,
    val scope: String?,
    val additionalParameters: Map<String, String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenResponse) return false
        // After the type check above, otherToken is never null, so the !! calls cannot throw.
        val otherToken = other as TokenResponse?
        if (if (accessToken != null) accessToken != otherToken!!.accessToken else otherToken!!.accessToken != null) return false
        // Each field matches when both sides are null or both hold equal values; the first
        // mismatch returns false.
        if (if (accessTokenExpirationTime != null) accessTokenExpirationTime != otherToken.accessTokenExpirationTime else otherToken.accessTokenExpirationTime != null) return false
        if (if (refreshToken != null) refreshToken != otherToken.refreshToken else otherToken.refreshToken != null) return false
        if (if (scope != null) scope != otherToken.scope else otherToken.scope != null) return false
        return if (additionalParameters != null) additionalParameters == otherToken.additionalParameters else otherToken.additionalParameters == null
    }

    override fun hashCode(): Int {
        // Uses the common 31-multiplier scheme with 0 for null fields, covering the same fields as
        // equals; with all fields null the result is 0.
        var result = if (accessToken != null) accessToken.hashCode() else 0
        result = 31 * result + if (accessTokenExpirationTime != null) accessTokenExpirationTime.hashCode() else 0
        result = 31 * result + if (refreshToken != null) refreshToken.hashCode() else 0
        result = 31 * result + if (scope != null) scope.hashCode() else 0
        result = 31 * result + if (additionalParameters != null) additionalParameters.hashCode() else 0
        return result
    }

    // Token values are only printed when debug output is enabled; otherwise they are masked.
    override fun toString(): String {
        // In the masked branch every field is replaced, including the expiry, scope and additional
        // parameters, not just the two tokens.
        return if (RuntimeConfig.debugEnabled) {
            "TokenResponse(" +
                "accessToken=$accessToken, " +
                "accessTokenExpirationTime=$accessTokenExpirationTime, " +
                "refreshToken=$refreshToken, " +
                "scope=$scope, " +
                "additionalParameters=$additionalParameters" +
                ")"
        } else {
            "TokenResponse(" +
                "accessToken=█████, " +
                "accessTokenExpirationTime=█████, " +
                "refreshToken=█████, " +
                "scope=█████, " +
                "additionalParameters=█████" +
                ")"
        }
    }
}
