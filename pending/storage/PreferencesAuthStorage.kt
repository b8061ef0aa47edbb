package storage

import io.reactivex.rxjava3.core.Completable
import app.pnr2.RecentPnrData
import app.security.EncryptedCommonPreferences
import auth.session.LoginType
import auth.session.RecentProfileCredentials
import auth.session.SessionState
import androidx.datastore.preferences.core.stringPreferencesKey
import prefs.store.PreferencesStore

/**
 * Keeps session state in two stores. Names and the profile email go to encrypted preferences;
 * login type and the beta flag go to plain preferences.
 */
class PreferencesAuthStorage(
    private val commonPreferences: PreferencesStore,
    private val securePreferences: EncryptedCommonPreferences
) : SessionState {

    /**
     * Overwrites the recent PNR names with empty strings instead of removing the keys. Login type,
     * the beta flag and the profile email are left untouched.
     */
    override fun clearSession(): Completable = Completable.fromAction {
        securePreferences
            .putEncryptedValue(
                RECENT_PNR_FIRST_NAME_KEY,
                ""
            ).onErrorComplete().blockingAwait()
        securePreferences
            .putEncryptedValue(
                RECENT_PNR_LAST_NAME_KEY,
                ""
            ).onErrorComplete().blockingAwait()
    }

    override fun getProfile(): RecentPnrData? = storedProfile

    // A null profile is stored as empty names, as clearSession leaves them.
    override fun setProfile(profile: RecentPnrData?) {
        storedProfile = profile ?: RecentPnrData("", "")
    }

    private var storedProfile: RecentPnrData
        get() {
            val firstName =
                securePreferences.getEncryptedValue(RECENT_PNR_FIRST_NAME_KEY).onErrorReturnItem("")
                    .blockingFirst("")
            val lastName =
                securePreferences.getEncryptedValue(RECENT_PNR_LAST_NAME_KEY).onErrorReturnItem("").blockingFirst("")
            return RecentPnrData(firstName, lastName)
        }
        set(recentPnrData) {
            securePreferences
                .putEncryptedValue(
                    RECENT_PNR_FIRST_NAME_KEY,
                    recentPnrData.firstName
                ).onErrorComplete().blockingAwait()
            securePreferences
                .putEncryptedValue(
                    RECENT_PNR_LAST_NAME_KEY,
                    recentPnrData.lastName
                ).onErrorComplete().blockingAwait()
        }

    override fun getLoginType(): LoginType = storedLoginType

    override fun setLoginType(type: LoginType) {
        storedLoginType = type
    }

    private var storedLoginType: LoginType
        get() {
            // The enum is stored by its ordinal, so reordering or removing LoginType constants
            // changes how saved values are read. The read uses 0 as default, and a stored ordinal
            // outside the enum throws.
            return LoginType.values()[commonPreferences
                .observeInt(AUTH_STATE_KEY)
                .onErrorReturnItem(0)
                .blockingFirst(0)]
        }
        set(authState) {
            commonPreferences.putInt(AUTH_STATE_KEY, authState.ordinal).onErrorComplete().blockingAwait()
        }

    /**
     * Reads the same INTERNAL_BETA_USER_KEY flag that setAutoLogin writes.
     */
    override fun isLoggedIn(): Boolean =
        commonPreferences.observeBoolean(INTERNAL_BETA_USER_KEY)
            .onErrorReturnItem(false).blockingFirst(false)

    override fun setAutoLogin(aldeLixUser: Boolean) =
        commonPreferences.putBoolean(INTERNAL_BETA_USER_KEY, aldeLixUser).onErrorComplete().blockingAwait()

    override fun setRecentCredentials(recentProfileCredentials: RecentProfileCredentials?) =
        securePreferences.putEncryptedValue(RECENT_PROFILE_EMAIL_KEY, recentProfileCredentials?.emailOrMMNumber.orEmpty())
            .onErrorComplete().blockingAwait()

    /**
     * Plain-preference keys are literal strings, while encrypted-preference keys pass through PreferencesKeys.f
     * first.
     */
    companion object {
        private const val AUTH_STATE_KEY = "AUTH_STATE"
        private val TRANSACTION_ID_KEY = stringPreferencesKey("TRANSACTION_ID")
        private val TRANSACTION_ID_TIMESTAMP_KEY = stringPreferencesKey("TRANSACTION_ID_TIMESTAMP")
        private val USER_CREDENTIALS_KEY = stringPreferencesKey("USER_CREDENTIALS")
        private val RECENT_PNR_FIRST_NAME_KEY = stringPreferencesKey("RECENT_PNR_FIRST_NAME")
        private val RECENT_PNR_LAST_NAME_KEY = stringPreferencesKey("RECENT_PNR_LAST_NAME")
        private val RECENT_PROFILE_EMAIL_KEY = stringPreferencesKey("RECENT_PROFILE_EMAIL_OR_MM_NR")
        private const val INTERNAL_BETA_USER_KEY = "INTERNAL_BETA_USER"
    }
}
