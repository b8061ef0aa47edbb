/*
 * Fetches the SSO token from OneIdTokensStore on each call, caching nothing.
 */
package app.sso

import app.auth.oneid.OneIdTokensStore

class SsoTokenProvider(private val oneIdTokensStore: OneIdTokensStore) {
    fun getSsoToken() = oneIdTokensStore.getUdhSsoToken()
}
