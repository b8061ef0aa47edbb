/*
 * Applies flight updates carried in notification data maps. obtainPayload reads the type key,
 * sends gate changes and estimated departure changes to their private handlers, and then refreshes
 * the trip store, awaiting each step in turn. Each handler logs a tracking event, awaits its
 * parser and writes the parsed value by flightId.
 */
package notification.interactor

import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.elvoLia.NotificationDataParser
import app.notification.data.NotificationType
import app.notification.gate.GateChangeNotificationParser
import app.notification12.FlightUpdateRepository
import app.config.FeatureConfig
import kotlinx.coroutines.rx3.await
import org.joda.time.format.DateTimeFormat
import repository.TripStore

class NotificationPayloadInteractor(
    private val gateChangeNotificationDataMapper: GateChangeNotificationParser,
    private val elvoLiaDataMapper: NotificationDataParser,
    private val notificationPayloadRepository: FlightUpdateRepository,
    private val technicalTracker: AnalyticsListener,
    private val featureConfig: FeatureConfig,
    private val boundRepository: TripStore,
) {

    companion object {}

    private suspend fun obtainDepartureGate(data: Map<String, String>) {
        // The event is sent before parsing, so it is logged even when the parser fails and nothing
        // is stored.
        technicalTracker.onEvent(TrackingEvent.FlightUpdateFromNotification("GATE_CHANGE"))
        gateChangeNotificationDataMapper.parseGateChange(data)
                        .await()
                        .let { item ->
                            if (featureConfig.isPreviousGateStorageEnabled()) {
                                // This call runs before updateGate and gets only the flight id, so
                                // anything it stores is read while the old gate is still in place.
                                notificationPayloadRepository.storePreviousDepartureGate(item.flightId)
                            }
                            notificationPayloadRepository.updateGate(item.flightId, item.newGate)
                        }
    }

    private suspend fun obtainTimeDeparture(data: Map<String, String>) {
        technicalTracker.onEvent(TrackingEvent.FlightUpdateFromNotification("ETD_CHANGE"))
        elvoLiaDataMapper.parseNotificationData(data)
                       .await()
                       .let { item ->
                           val etd = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                                                    .withZone(item.departureTimeZone)
                                                    .parseDateTime(item.newEtd)
                           notificationPayloadRepository.updateEstimatedDeparture(item.flightId, etd)
                       }
    }

    suspend fun obtainPayload(data: Map<String, String>) {
        val type = NotificationType.from(data["type"])
        if (!type.hasPayload()) return

        // Types without a payload have already returned, and any other type throws from error. In
        // both cases the trip store is not refreshed.
        when (type) {
            NotificationType.GATE_CHANGE -> obtainDepartureGate(data)
            NotificationType.ETD_CHANGE -> obtainTimeDeparture(data)
            else -> error("NotificationType is not supported")
        }

        // Update Trip repository
        boundRepository.refresh()
                .await()
    }

}
