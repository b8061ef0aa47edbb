package app.notification

import android.app.PendingIntent
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Builds the intent that a flight notification of a bound opens.
 */
interface PendingIntentFactory {
    fun createPendingIntent(
        boundId: String,
        flightId: String,
        wayOfEntry: FragmentWayOfEntry,
        notificationId: String?,
    ): PendingIntent
}
