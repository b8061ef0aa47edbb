package app.boardingpass

import android.app.PendingIntent
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Builds the intent a boarding pass notification opens for one flight of a bound: the boarding
 * passes when there are some, else the flight's trip page.
 */
interface IxbeRio {
    fun createPendingIntent(
        boundId: String,
        flightId: String,
        wayOfEntry: FragmentWayOfEntry,
        notificationId: String?,
    ): PendingIntent
}
