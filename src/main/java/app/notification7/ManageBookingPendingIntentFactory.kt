package app.notification7

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.bounds.BoundByIdInteractor
import app.notification.NotificationIntentFactory

class ManageBookingPendingIntentFactory(
    private val dataScheme: String,
    private val boundByIdInteractor: BoundByIdInteractor,
    private val context: Context
) : NotificationIntentFactory {

    private fun buildManageBookingIntent(
        tripPnr: String,
        boundId: String,
        flightId: String,
        pmaState: String,
        decisionId: String,
        wayOfEntry: String,
        notificationId: String?
    ): PendingIntent {
        val data = Uri.parse("$dataScheme://managemybooking").buildUpon()
            .appendQueryParameter("boundId", boundId)
            .appendQueryParameter("flightId", flightId)
            .appendQueryParameter("decisionId", decisionId)
            .appendQueryParameter("wayOfEntry", wayOfEntry)
            .appendQueryParameter("tripPnr", tripPnr)
            .appendQueryParameter("pmaState", pmaState)
            .build()

        return Intent(Intent.ACTION_VIEW, data).apply {
            putExtra("notificationId", notificationId)
        }.let {
            // Extras are ignored when PendingIntents are matched, so an equal URI reuses the same
            // one and FLAG_UPDATE_CURRENT replaces its notificationId. FLAG_IMMUTABLE stops
            // senders from changing it.
            PendingIntent.getActivity(
                context,
                0,
                it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    override fun createPendingIntent(
        boundId: String,
        flightId: String,
        pmaState: String,
        decisionId: String,
        wayOfEntry: String,
        notificationId: String?
    ): PendingIntent {

        // blockingFirst blocks the calling thread until the bound stream emits, and it throws if
        // the stream errors or completes empty.
        val bound = boundByIdInteractor.getBoundById(boundId).blockingFirst()
        val tripPnr = bound.tripPnr

        return buildManageBookingIntent(
            tripPnr,
            boundId,
            flightId,
            pmaState,
            decisionId,
            wayOfEntry,
            notificationId
        )
    }
}
