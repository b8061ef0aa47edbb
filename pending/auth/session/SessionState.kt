package auth.session

import Qu.b_2
import app.pnr2.RecentPnrData

/**
 * getProfile may return null, and the profile and credential setters accept null.
 */
interface SessionState {

    fun clearSession(): b_2

    fun getProfile(): RecentPnrData?

    fun setProfile(profile: RecentPnrData?)

    fun getLoginType(): LoginType

    fun setLoginType(type: LoginType)

    fun setAutoLogin(value: Boolean)

    fun setRecentCredentials(profileCredentials: RecentProfileCredentials?)

    fun isLoggedIn(): Boolean
}
