/*
 * Persists the SSO, UCID, access and refresh tokens in encrypted preferences, keeping each token's
 * value and its expiry timestamp under a pair of keys. Each store method writes the value and then
 * the expiry in sequence, each observe method zips the first emission of both keys into one token,
 * and the get methods read both keys directly. The UCID is also held in an in-memory cache that
 * getUcid fills on first use, storeUcid replaces after a successful write, and clearTokens resets
 * to an empty Ucid once every key has been blanked.
 */
package app.auth.oneid

import app.defaults.emptyString
import app.security.EncryptedCommonPreferences
import app.sso.SsoToken
import app.sso.Ucid
import auth.token2.AccessToken
import auth.token2.RefreshToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SecureTokenStore(private val securePreferences: EncryptedCommonPreferences) : OneIdTokensStore {

    companion object {
        /**
         * Expiry keys are string-typed keys too; the long helpers hand them to getLong and putLong
         * of the preferences.
         */
        private val udhSsoTokenKey = stringPreferencesKey("UDH_SSO_TOKEN")
        private val udhSsoTokenExpiresOnKey = stringPreferencesKey("UDH_SSO_TOKEN_EXPIRES_ON")

        private val ucidTokenKey = stringPreferencesKey("UCID_TOKEN")

        private val accessTokenKey = stringPreferencesKey("ACCESS_TOKEN")
        private val accessTokenExpiresOnKey = stringPreferencesKey("ACCESS_TOKEN_EXPIRES_ON")

        private val refreshTokenKey = stringPreferencesKey("REFRESH_TOKEN")
        private val refreshTokenExpiresOnKey = stringPreferencesKey("REFRESH_TOKEN_EXPIRES_ON")
    }

    /**
     * Stays null until getUcid, storeUcid or clearTokens sets it; once set, getUcid returns it
     * without reading preferences again.
     */
    private var cachedUcid: Ucid? = null

    private fun readLong(stringKey: Preferences.Key<String>) = securePreferences.getLong(stringKey)

    private fun observeLong(stringKey: Preferences.Key<String>) = securePreferences.observeLong(stringKey)

    private fun readString(stringKey: Preferences.Key<String>) = securePreferences.getString(stringKey)

    private fun observeString(stringKey: Preferences.Key<String>) = securePreferences.observeString(stringKey)

    private fun loadUcid(): Ucid {
        // Returns the value read from preferences and caches a copy of it, so later calls skip the
        // read.
        return Ucid(readString(ucidTokenKey)).apply { cachedUcid = copy() }
    }

    private fun writeLong(stringKey: Preferences.Key<String>, value: Long): Completable {
        return securePreferences.putLong(stringKey, value)
    }

    /**
     * String values go through putEncryptedValue, while longs use putLong.
     */
    private fun writeString(stringKey: Preferences.Key<String>, value: String): Completable {
        return securePreferences.putEncryptedValue(stringKey, value)
    }

    override fun observeRefreshToken(): Single<RefreshToken> {
        // firstOrError makes each side a Single that fails if its source completes without
        // emitting; zip emits only when both succeed and fails if either one does.
        val tokenValue = observeString(refreshTokenKey).firstOrError()
        val expClaim = observeLong(refreshTokenExpiresOnKey).firstOrError()
        return Single.zip(tokenValue, expClaim,
            BiFunction { token, exp -> RefreshToken(token, exp) }
        )
    }

    override fun storeRefreshToken(refreshToken: RefreshToken): Completable {
        // The expiry write starts only after the value write completes, so a failed value write
        // leaves the expiry untouched.
        return (
            writeString(refreshTokenKey, refreshToken.value)
                .andThen(
                    writeLong(refreshTokenExpiresOnKey, refreshToken.validityTimestamp)
                )
            )
    }

    override fun getAccessToken(): AccessToken {
        // Reads both keys synchronously each time; nothing is cached for the access token.
        return AccessToken(
            value = readString(accessTokenKey),
            validityTimestamp = readLong(accessTokenExpiresOnKey)
        )
    }

    override fun observeAccessTokens(): Single<AccessToken> {
        val tokenValue = observeString(accessTokenKey).firstOrError()
        val expClaim = observeLong(accessTokenExpiresOnKey).firstOrError()
        // Same pairing as the refresh token: first value and first expiry, combined only if both
        // arrive.
        return Single.zip(tokenValue, expClaim,
            BiFunction { token, exp -> AccessToken(token, exp) }
        )
    }

    override fun storeAccessToken(accessToken: AccessToken): Completable {
        return (
            writeString(accessTokenKey, accessToken.value)
                .andThen(
                    writeLong(accessTokenExpiresOnKey, accessToken.validityTimestamp)
                )
            )
    }

    override fun getUdhSsoToken(): SsoToken {
        return SsoToken(
            value = readString(udhSsoTokenKey),
            validityTimestamp = readLong(udhSsoTokenExpiresOnKey)
        )
    }

    override fun storeUdhSsoToken(udhSsoToken: SsoToken): Completable {
        return (
            writeString(udhSsoTokenKey, udhSsoToken.value)
                .andThen(
                    writeLong(udhSsoTokenExpiresOnKey, udhSsoToken.validityTimestamp)
                )
            )
    }

    override fun getUcid(): Ucid {
        // A cached Ucid, including the empty one set by clearTokens, is returned as is, so later
        // changes to the stored key are not seen.
        return cachedUcid ?: loadUcid()
    }

    override fun storeUcid(ucid: Ucid): Completable {
        return (
            writeString(ucidTokenKey, ucid.value)
                .andThen(Completable.fromAction { setCachedUcid(ucid) })
            )
    }

    /**
     * Blanks strings to empty and expiries to 0 in a fixed order; if any write fails, the rest and
     * the cache reset are skipped.
     */
    override fun clearTokens() = (
        writeString(udhSsoTokenKey, "")
            .andThen(writeLong(udhSsoTokenExpiresOnKey, 0L))
            .andThen(writeString(ucidTokenKey, ""))
            .andThen(writeString(accessTokenKey, ""))
            .andThen(writeLong(accessTokenExpiresOnKey, 0L))
            .andThen(writeString(refreshTokenKey, ""))
            .andThen(writeLong(refreshTokenExpiresOnKey, 0L))
            .andThen(Completable.fromAction { initUcid() })
        )

    private fun initUcid() {
        // Leaves the cache non-null, so getUcid returns this empty Ucid instead of reloading.
        cachedUcid = Ucid(emptyString())
    }

    private fun setCachedUcid(ucid: Ucid) {
        // Keeps a copy rather than the caller's instance.
        cachedUcid = ucid.copy()
    }
}
