/*
 * Saves a push token into DevicePreferences inside a deferred Completable. The preferences are
 * fetched from the Provider only when the action runs, on the subscriber's thread.
 */
package app.notification8

import app.preferences.DevicePreferences
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider

class StorePushTokenInteractor(
    private val devicePreferences: Provider<DevicePreferences>
) {

    fun storePushToken(token: String): Completable {
        return Completable.fromAction { saveToken(token) }
    }

    private fun saveToken(token: String) {
        devicePreferences.get().setPushToken(token)
    }
}
