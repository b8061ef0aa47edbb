/*
 * Creates the PendingIntent that a notification uses to open the IRREG_DESTINATION screen for one
 * bound. The bound id and way of entry are packed into a Bundle through IrregFragmentArgs. The
 * notification id is added on top, and NavDeepLinkBuilder turns the result into the intent.
 */
package app.notification8

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.bounds3.IrregFragmentArgs
import com.ixlelia.lhgroupapp.ResourceIds
import com.ixlelia.lhgroupapp.ResourceIdGroupTwo
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import intentfactory.IrregPendingIntentFactory

class BoundIdIntentFactory(
    private val context: Context
) :
    IrregPendingIntentFactory {

    override fun createPendingIntent(
        boundId: String,
        wayOfEntry: FragmentWayOfEntry,
        notificationId: String?
    ): PendingIntent {
        val args = createArgs(boundId, wayOfEntry)
        // IrregFragmentArgs has no notification id, so it is written into the bundle directly; a
        // null id is kept as a null entry.
        args.putString("notificationId", notificationId)

        return NavDeepLinkBuilder(context)
            .setGraph(ResourceIdGroupTwo.NAV_GRAPH)
            .setDestination(ResourceIds.IRREG_DESTINATION)
            .setArguments(args)
            .createPendingIntent()
    }

    private fun createArgs(boundId: String, wayOfEntry: FragmentWayOfEntry): Bundle {
        return IrregFragmentArgs(boundId, wayOfEntry).toBundle()
    }
}
