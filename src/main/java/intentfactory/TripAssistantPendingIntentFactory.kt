package intentfactory

import android.app.PendingIntent
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Builds the intent that opens the trip assistant for one flight of a bound.
 */
interface TripAssistantPendingIntentFactory {
    fun createPendingIntent(
        boundId: String,
        flightId: String,
        wayOfEntry: FragmentWayOfEntry,
        notificationId: String?
    ): PendingIntent
}
