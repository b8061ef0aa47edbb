/*
 * Returns the shared FirebaseCrashlytics instance through a class that can be passed in as a
 * dependency.
 */
package app.logging2

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsProvider {

    fun getCrashlytics(): FirebaseCrashlytics =
        FirebaseCrashlytics.getInstance()
}
