/*
 * Builds the pending intent for the baggage-details destination. The three arguments are encoded
 * through BelveLioFragmentArgs.toBundle, the notification id is added, and the bundle is passed
 * with the BAGGAGE_DETAILS code to the injected factory.
 */
package app.baggage2

import android.app.PendingIntent
import android.os.Bundle
import app.navigation5.PendingIntentFactory
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import requestcodes.BaggageRequestCodes

class BelveLioPendingIntentFactory {
  /**
   * Must be assigned before createPendingIntent is called; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var pendingIntentFactory: PendingIntentFactory

  fun createPendingIntent(
    boundId: String,
    flightId: String,
    wayOfEntry: FragmentWayOfEntry,
    notificationId: String?
  ): PendingIntent = pendingIntentFactory.createPendingIntent(
      destId = BaggageRequestCodes.BAGGAGE_DETAILS,
      args = buildArgsBundle(boundId, flightId, wayOfEntry).apply {
        // A null notificationId is still written, so the key is present with a null value.
        putString("notificationId", notificationId)
      }
  )

  private fun buildArgsBundle(
    boundId: String,
    flightId: String,
    wayOfEntry: FragmentWayOfEntry
  ): Bundle = BelveLioFragmentArgs(
      boundId, flightId, wayOfEntry
  ).toBundle()
}
