/*
 * Stores whether alarms and reminders are turned off as a single boolean in PreferencesStore,
 * using blocking calls so callers get results synchronously.
 */
package app.alarmreminder

import prefs.store.PreferencesStore

class AlarmReminderPrefs(private val commonPreferences: PreferencesStore) {

    val isAlarmsAndRemindersOff: Boolean
        get() = commonPreferences.observeBoolean(alarmsOffKey).onErrorReturnItem(false).blockingFirst(false)

    fun disableAlarmsAndReminders() {
        commonPreferences.putBoolean(alarmsOffKey, true).onErrorComplete().blockingAwait()
    }

    fun enableAlarmsAndReminders() {
        commonPreferences.putBoolean(alarmsOffKey, false).onErrorComplete().blockingAwait()
    }

    companion object {
        private val alarmsOffKey = "KEY_HAS_USER_CHOSEN_TO_TURN_OFF_ALARMS_AND_REMINDERS"
    }
}
