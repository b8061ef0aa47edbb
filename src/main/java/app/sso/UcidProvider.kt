/*
 * Reads the UCID from OneIdTokensStore on each call, caching nothing.
 */
package app.sso

import app.auth.oneid.OneIdTokensStore

class UcidProvider(private val oneIdTokensStore: OneIdTokensStore) {
    fun getUcid() = oneIdTokensStore.getUcid()
}
