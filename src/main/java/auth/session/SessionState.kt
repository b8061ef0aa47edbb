/*
 * Holds the current session: stored profile data, login type, auto-login flag and recent
 * credentials. Clearing it returns a Completable.
 */
package auth.session

import io.reactivex.rxjava3.core.Completable
import app.pnr2.RecentPnrData

interface SessionState {

    fun clearSession(): Completable

    fun getProfile(): RecentPnrData?

    fun setProfile(profile: RecentPnrData?)

    fun getLoginType(): LoginType

    fun setLoginType(type: LoginType)

    fun setAutoLogin(value: Boolean)

    fun setRecentCredentials(profileCredentials: RecentProfileCredentials?)

    fun isLoggedIn(): Boolean
}
