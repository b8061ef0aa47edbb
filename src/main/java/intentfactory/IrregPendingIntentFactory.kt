package intentfactory

import android.app.PendingIntent
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Builds the intent that opens the irregularity screen of a bound.
 */
interface IrregPendingIntentFactory {
    fun createPendingIntent(
        boundId: String,
        wayOfEntry: FragmentWayOfEntry,
        notificationId: String?
    ): PendingIntent
}
