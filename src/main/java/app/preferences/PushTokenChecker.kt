/*
 * Reports true only when the stored push token contains a non-blank character.
 */
package app.preferences

class PushTokenChecker(private val devicePreferences: DevicePreferences) {

    fun hasPushToken(): Boolean = devicePreferences.getPushToken()?.isNotBlank() == true
}
