/*
 * Returns the auth source's authConfig, which may be null.
 */
package auth.pnr2

import app.pnr2.RecentPnrData
import auth2.AuthSource

class AuthStateReader(
        private val authStateStore: AuthSource
) {
  fun getAuthState(): RecentPnrData? {
    return authStateStore.authConfig
  }
}
