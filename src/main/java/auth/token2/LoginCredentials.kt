/*
 * Models the three forms of login input a caller can hold: an emailOrMMNumber with a password, a
 * profile with an SSO token, ucid and both tokens, or a ucid with both tokens. Because the base
 * class is sealed, exhaustive when-expressions over it must handle all three subclasses. Each
 * subclass compares and hashes every constructor field, so two instances built separately from the
 * same data are equal and can share a set or map key.
 */
package auth.token2

import app.defaults.RuntimeConfig
import app.sso.SsoToken
import app.sso.Ucid

sealed class LoginCredentials {

    /**
     * The password is private, so it can't be read from outside, yet it still takes part in equals
     * and hashCode.
     */
    class ProfileCredentials(
        val emailOrMMNumber: String,
        private val password: String,
    ) : LoginCredentials() {

        /**
         * Both fields are printed in plain text only in debug builds; otherwise they are replaced
         * by a fixed mask.
         */
        override fun toString(): String {
            return if (RuntimeConfig.debugEnabled) {
                "ProfileCredentials(emailOrMMNumber=$emailOrMMNumber, password=$password)"
            } else {
                "ProfileCredentials(emailOrMMNumber=█████, password=█████)"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileCredentials) return false

            if (emailOrMMNumber != other.emailOrMMNumber) return false
            if (password != other.password) return false

            return true
        }

        override fun hashCode(): Int {
            var result = emailOrMMNumber.hashCode()
            result = 31 * result + password.hashCode()
            return result
        }
    }

    /**
     * Unlike AccessAndRefreshTokens, this form also carries the udhSsoToken, and equality requires
     * that token to match as well.
     */
    class OneIdProfile(
        val udhSsoToken: SsoToken,
        val ucid: Ucid,
        val accessToken: AccessToken,
        val refreshToken: RefreshToken
    ) : LoginCredentials() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OneIdProfile) return false

            if (udhSsoToken != other.udhSsoToken) return false
            if (ucid != other.ucid) return false
            if (accessToken != other.accessToken) return false
            if (refreshToken != other.refreshToken) return false

            return true
        }

        override fun hashCode(): Int {
            var result = udhSsoToken.hashCode()
            result = 31 * result + ucid.hashCode()
            result = 31 * result + accessToken.hashCode()
            result = 31 * result + refreshToken.hashCode()
            return result
        }

        /**
         * There is no debug check here, so the tokens are masked only through their own toString,
         * and udhSsoToken and ucid print however their own toString renders them.
         */
        override fun toString(): String {
            return "OneIdProfile(udhSsoToken=$udhSsoToken, ucid=$ucid, accessToken=$accessToken, refreshToken=$refreshToken)"
        }
    }

    /**
     * Holds the same fields as OneIdProfile apart from udhSsoToken, so an instance of this class
     * never equals a OneIdProfile.
     */
    class AccessAndRefreshTokens(
        val ucid: Ucid,
        val accessToken: AccessToken,
        val refreshToken: RefreshToken,
    ) : LoginCredentials() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccessAndRefreshTokens) return false

            if (ucid != other.ucid) return false
            if (accessToken != other.accessToken) return false
            if (refreshToken != other.refreshToken) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ucid.hashCode()
            result = 31 * result + accessToken.hashCode()
            result = 31 * result + refreshToken.hashCode()
            return result
        }

        override fun toString(): String {
            return "AccessAndRefreshTokens(ucid=$ucid, accessToken=$accessToken, refreshToken=$refreshToken)"
        }
    }

}
