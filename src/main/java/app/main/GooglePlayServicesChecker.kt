package app.main

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Checks that Google Play services (push messages, dynamic links, maps) are usable. When they are
 * missing or outdated and the user can fix it, Play's own dialog offers the fix and cancelling it
 * calls [check]'s callback; when nothing can fix it, the callback is called at once.
 */
class GooglePlayServicesChecker(
    private val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance(),
) {
    fun check(activity: Activity, onUnavailable: () -> Unit) {
        val status = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        if (status == ConnectionResult.SUCCESS) return

        if (googleApiAvailability.isUserResolvableError(status)) {
            googleApiAvailability
                .getErrorDialog(activity, status, REQUEST_CODE) { onUnavailable() }
                ?.show()
        } else {
            onUnavailable()
        }
    }

    private companion object {
        const val REQUEST_CODE = 9000
    }
}
