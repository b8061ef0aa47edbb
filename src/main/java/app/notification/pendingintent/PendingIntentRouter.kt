/*
 * Chooses a notification's pending intent by whether the bound has an irregularity. Irregular
 * bounds go to the irregularity factory. Other bounds record an analytics event first and then go
 * to lorvaToPendingIntentFactory.
 */
package app.notification.pendingintent

import android.app.PendingIntent
import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.bound.IrregularBoundChecker
import intentfactory.IrregPendingIntentFactory
import app.notification.PendingIntentFactory
import intentfactory.TripAssistantPendingIntentFactory as LorvaToPendingIntentFactory
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class PendingIntentRouter(
  private val irregPendingIntentFactory: IrregPendingIntentFactory,
  private val lorvaToPendingIntentFactory: LorvaToPendingIntentFactory,
  private val technicalTracker: AnalyticsListener,
  private val hasIrregInteractor: IrregularBoundChecker,
) : PendingIntentFactory, LorvaToPendingIntentFactory {

  override fun createPendingIntent(
    boundId: String,
    flightId: String,
    wayOfEntry: FragmentWayOfEntry,
    notificationId: String?,
  ): PendingIntent {
    // blockingGet blocks the calling thread until the check emits, and it throws if the check
    // fails.
    val hasIrreg = hasIrregInteractor.checkIrregular(boundId).blockingGet()
    return if (hasIrreg) {
      // flightId is not passed on for irregular bounds.
      irregPendingIntentFactory.createPendingIntent(boundId, wayOfEntry, notificationId)
    } else {
      technicalTracker.onEvent(TrackingEvent.NotificationIrregNotFound)
      return lorvaToPendingIntentFactory.createPendingIntent(boundId, flightId, wayOfEntry, notificationId)
    }
  }
}
