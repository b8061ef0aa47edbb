package intentfactory

import android.app.PendingIntent
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Builds the intent that opens the boarding passes of one flight of a bound.
 */
interface BoardingPassPendingIntentFactory {
    fun createPendingIntent(
        boundId: String,
        flightId: String,
        titleId: TitleId,
        wayOfEntry: FragmentWayOfEntry,
        notificationId: String?
    ): PendingIntent
}
