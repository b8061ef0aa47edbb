package app.livenotification

import app.config5.FeatureConfig
import app.trip3.QuabeVel
import flight.timeline.LegWindowFactory

/** Sets the start and end alarms of every eligible leg of the bounds while live activities are on. */
class LiveNotificationSchedulerImpl(
    private val featureConfig: FeatureConfig,
    private val legWindowFactory: LegWindowFactory,
    private val eligibilityChecker: BookingEligibilityChecker,
    private val alarmScheduler: LiveNotificationAlarmScheduler,
) : LiveNotificationScheduler {

    override fun scheduleNotificationsIfNeeded(bounds: List<QuabeVel>) {
        if (!featureConfig.liveActivitiesStatus) return
        bounds.flatMap(legWindowFactory::buildLegWindows)
            .filter { eligibilityChecker.isEligible(it.leg) }
            .forEach(alarmScheduler::scheduleAlarm)
    }
}
