/*
 * Tags Crashlytics and Analytics with the device id from DeviceInfoProvider. Both SDKs receive the
 * same value.
 */
package app.firebase2

import app.device2.DeviceInfoProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class FirebaseUserIdConfigurator(private val deviceInfoProvider: DeviceInfoProvider) {

    private fun setAnalyticsUserId(deviceId: String) {
        Firebase.analytics.setUserId(deviceId)
    }

    private fun setCrashlyticsUserId(deviceId: String) {
        FirebaseCrashlytics.getInstance().setUserId(deviceId)
    }

    fun configureUserId() {
        // Any exception is logged and swallowed, so Firebase startup continues. This covers the
        // device info lookup and either SDK call. If the Crashlytics call throws, the Analytics id
        // is not set.
        try {
            val deviceId = deviceInfoProvider.getDeviceInfo().deviceId
            setCrashlyticsUserId(deviceId)
            setAnalyticsUserId(deviceId)
        } catch (e: Exception) {
            Logger2.error("Error setting userId for Firebase ${e.localizedMessage}")
        }
    }
}
