package appstate

import android.content.Context

/**
 * Remembers for which app version the "what's new" page was last shown, so it is shown once per
 * version.
 */
class WhatsNewStore(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val appVersion: String = context.packageManager
        .getPackageInfo(context.packageName, 0)
        .versionName
        .orEmpty()

    fun isShownForCurrentVersion(): Boolean =
        preferences.getString(KEY_SHOWN_FOR_VERSION, null) == appVersion

    fun markShownForCurrentVersion() {
        preferences.edit().putString(KEY_SHOWN_FOR_VERSION, appVersion).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "whats_new"
        const val KEY_SHOWN_FOR_VERSION = "shown_for_version"
    }
}
