/*
 * Sends technical analytics events about live notifications through AnalyticsListener. reportSync
 * measures how far the current time is from an alarm's desired start and labels the result
 * foreground or background. reportFeatureStatus sends the configured feature status with the
 * device id. reportDataDiscrepancies rebuilds LiveNotificationData from the app's own Flight,
 * compares five fields against the push copy, and sends at most one event listing every differing
 * field.
 */
package app.livenotification

import app.analytics.TrackingEvent.LiveActivitiesDataDiscrepancy
import app.analytics.TrackingEvent.LiveActivitiesStartBackground
import app.analytics.TrackingEvent.LiveActivitiesStartForeground
import app.analytics.TrackingEvent.LiveActivitiesStatus
import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.config5.FeatureConfig
import datetime.DateProvider
import app.device2.DeviceInfoProvider
import app.cache.ForegroundState
import app.liveactivity.LiveNotificationData
import app.preferences.DevicePreferences
import app.trip3.Flight
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class LiveNotificationReporter(
    private val technicalTracker: AnalyticsListener,
    private val currentDateTimeProvider: DateProvider,
    private val applicationForegroundStateDataStore: ForegroundState,
    private val featureConfig: FeatureConfig,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val flightToLiveNotificationDataMapper: LiveNotificationDataMapper,
    private val dataDiscrepancyFormatter: DataDiscrepancyFormatter,
    private val devicePreferences: DevicePreferences,
) {
    private fun buildSyncEvent(
        desiredStartMillis: Long,
        isForeground: Boolean,
    ): TrackingEvent {
        // Taking abs makes early and late starts both positive, and toMinutes truncates. For
        // example, being 350000 ms late gives "5", and 90 s early gives "1".
        val deltaInMillis = currentDateTimeProvider.now.millis - desiredStartMillis
        val deltaInMinutes = TimeUnit.MILLISECONDS.toMinutes(abs(deltaInMillis))

        return if (isForeground) {
            LiveActivitiesStartForeground(deltaInMinutes.toString())
        } else {
            LiveActivitiesStartBackground(deltaInMinutes.toString())
        }
    }

    fun reportDataDiscrepancies(
        pushSource: LiveNotificationData,
        appSourceFlight: Flight,
    ) {
        // The boundId argument is "" rather than null, so only a missing departure, arrival or
        // boarding time makes this null. When it is null, every comparison below sees a null app
        // value, so nearly every field is reported.
        val appSourceRawData =
            flightToLiveNotificationDataMapper.create(
                -1,
                "",
                appSourceFlight,
                emptyList(),
                "",
                null,
            )

        val discrepancies = mutableListOf<LiveActivitiesDataDiscrepancy.DiscrepancyField>()

        // A missing app value reaches the formatter as null and prints as "none".
        if (pushSource.gate != appSourceRawData?.gate) {
            discrepancies.add(
                LiveActivitiesDataDiscrepancy.DiscrepancyField.Gate(
                    discrepancy = dataDiscrepancyFormatter.formatDiscrepancy(
                        pushSource.gate,
                        appSourceRawData?.gate,
                    ),
                ),
            )
        }

        // Statuses are compared by their name text, and a null status on either side counts as a
        // difference only when the other side is non-null.
        if (pushSource.flightStatus?.name != appSourceRawData?.flightStatus?.name) {
            discrepancies.add(
                LiveActivitiesDataDiscrepancy.DiscrepancyField.FlightStatus(
                    discrepancy = dataDiscrepancyFormatter.formatDiscrepancy(
                        pushSource.flightStatus?.name,
                        appSourceRawData?.flightStatus?.name,
                    ),
                ),
            )
        }

        // The times are compared by their toString text. On a null mapper result, the safe call
        // followed by toString yields "null", so the formatter prints "null" rather than "none".
        if (pushSource.bestArrivalTime.toString() != appSourceRawData?.bestArrivalTime.toString()) {
            discrepancies.add(
                LiveActivitiesDataDiscrepancy.DiscrepancyField.ArrivalTime(
                    discrepancy = dataDiscrepancyFormatter.formatDiscrepancy(
                        pushSource.bestArrivalTime.toString(),
                        appSourceRawData?.bestArrivalTime.toString(),
                    ),
                ),
            )
        }

        if (pushSource.scheduledDepartureTime.toString() != appSourceRawData?.scheduledDepartureTime.toString()) {
            discrepancies.add(
                LiveActivitiesDataDiscrepancy.DiscrepancyField.DepartureTime(
                    discrepancy = dataDiscrepancyFormatter.formatDiscrepancy(
                        pushSource.scheduledDepartureTime.toString(),
                        appSourceRawData?.scheduledDepartureTime.toString(),
                    ),
                ),
            )
        }

        if (pushSource.boardingTime.toString() != appSourceRawData?.boardingTime.toString()) {
            discrepancies.add(
                LiveActivitiesDataDiscrepancy.DiscrepancyField.BoardingTime(
                    discrepancy = dataDiscrepancyFormatter.formatDiscrepancy(
                        pushSource.boardingTime.toString(),
                        appSourceRawData?.boardingTime.toString(),
                    ),
                ),
            )
        }

        // The push token is appended only when at least one field differs and a token exists.
        // Without any difference, no event is sent.
        if (discrepancies.isNotEmpty()) {
            devicePreferences.getPushToken()?.let {
                discrepancies.add(LiveActivitiesDataDiscrepancy.DiscrepancyField.PushToken(token = it))
            }
            val event = LiveActivitiesDataDiscrepancy(discrepancies)

            technicalTracker.onEvent(event)
        }
    }

    fun reportFeatureStatus() {
        val event =
            LiveActivitiesStatus(
                status = featureConfig.liveActivitiesStatus,
                deviceInstallationId = deviceInfoProvider.getDeviceInfo().deviceId,
            )

        technicalTracker.onEvent(event)
    }

    fun reportSync(desiredStartMillis: Long) {
        val event =
            buildSyncEvent(
                desiredStartMillis = desiredStartMillis,
                isForeground = applicationForegroundStateDataStore.isInForeground(),
            )

        technicalTracker.onEvent(event)
    }
}
