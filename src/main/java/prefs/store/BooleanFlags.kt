/*
 * Reads and writes two boolean settings: opt-in and notifications enabled.
 */
package prefs.store

interface BooleanFlags {

    fun isOptedIn(): Boolean

    fun setOptedIn(value: Boolean)

    fun isNotificationsEnabled(): Boolean

    fun setNotificationsEnabled(value: Boolean)
}
