/*
 * Forwards user properties and events to Firebase Analytics. It obtains the FirebaseAnalytics
 * instance through lazyNone and reads it through getAnalytics on every call.
 */
package app.tracking

import androidx.core.os.bundleOf
import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.analytics.UserProperty
import app.common.lazyNone
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

class FirebaseEventTracker : AnalyticsListener {

    private val analytics = lazyNone { createFirebaseAnalytics() }

    private fun createFirebaseAnalytics() = Firebase.analytics

    private fun getAnalytics(): FirebaseAnalytics = analytics.value

    override fun onUserProperty(property: UserProperty) {
        getAnalytics().setUserProperty(property.key, property.value)
    }

    override fun onEvent(event: TrackingEvent) {
        // event.title becomes the Firebase event name, and each pair in event.data becomes one
        // Bundle entry.
        getAnalytics().logEvent(
            event.title,
            bundleOf(*event.data.toList().toTypedArray()),
        )
    }
}
