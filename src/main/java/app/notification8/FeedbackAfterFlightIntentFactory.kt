/*
 * Builds the PendingIntent that opens the after-flight feedback screen for one bound. The
 * destination is added with addDestination, and the bound id and a flight counter are passed as
 * plain bundle entries.
 */
package app.notification8

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.feedback.injection.PendingIntentFactory
import com.ixlelia.lhgroupapp.ResourceIdGroupTwo
import feedback.FeedbackDestinations

internal class FeedbackAfterFlightIntentFactory(
    private val context: Context
) :
    PendingIntentFactory {

    override fun createPendingIntent(boundId: String): PendingIntent {
        return NavDeepLinkBuilder(context)
            .setGraph(ResourceIdGroupTwo.NAV_GRAPH)
            .addDestination(FeedbackDestinations.FEEDBACK_AFTER_FLIGHT)
            .setArguments(createArgs(boundId))
            .createPendingIntent()
    }

    private fun createArgs(boundId: String): Bundle {
        val args = Bundle()
        args.putString("boundIdForFeedbackAfterFlight", boundId)
        // Every intent from this factory starts the feedback flow with the flight counter at 0.
        args.putInt("flightCounterForFeedbackAfterFlight", 0)
        return args
    }
}
