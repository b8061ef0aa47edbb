package app.notification12

import app.liveactivity.preferences.LiveActivityPreferences
import app.liveactivity2.LiveActivityRequestFactory
import app.trip3.FlightBooking
import flight.timeline.BoardingPhase
import liveactivity.LiveActivityApi
import subscription.DeviceDataValidator

class NotificationRepositoryImpl(
    private val notificationService: LiveActivityApi,
    private val notificationStore: LiveActivityPreferences,
    private val subscriptionLiveActivityRequestMapper: LiveActivityRequestFactory,
    private val subscriptionLiveActivityRequestChecksum: SubscriptionLiveActivityRequestChecksum,
    private val deviceDataValidator: DeviceDataValidator,
) : NotificationRepository {

    override fun getTravelStatus(notificationId: Int): BoardingPhase? {
        return notificationStore.getTravelStatus(notificationId)
    }

    override fun hasNotification(notificationId: Int): Boolean {
        return notificationStore.isDismissed(notificationId)
    }

    override fun saveTravelStatus(notificationId: Int, travelStatus: BoardingPhase) {
        notificationStore.setTravelStatus(notificationId, travelStatus)
    }

    override fun deleteNotification(notificationId: Int) {
        notificationStore.setDismissed(notificationId)
    }

    /**
     * Every failure is reported as a plain Exception, so callers cannot tell the three causes
     * apart by type.
     */
    override suspend fun subscribeLiveActivity(upcoming: FlightBooking, next: FlightBooking?, legNumber: String) {
        val request = subscriptionLiveActivityRequestMapper.buildRequest(
            LiveActivityRequestFactory.Param(
                upcoming = upcoming,
                next = next,
                legNumber = legNumber,
            )
        ) ?: throw Exception("Because of an invalid request, unable to subscribe live notification for flight=${upcoming.flight.flightNumber}.")

        // Checked before the checksum lookup and the network call, so invalid device data is never
        // sent.
        if (!deviceDataValidator.isValid(request.deviceData)) {
            throw Exception(
                "Because of an invalid device data, unable to subscribe live notification for flight=${upcoming.flight.flightNumber}, deviceData=${request.deviceData}."
            )
        }

        val requestChecksum = subscriptionLiveActivityRequestChecksum.calculate(request)
        // The key joins the PNR and the flight id with no separator, giving one stored checksum
        // per trip and flight.
        val checksumKey = upcoming.tripPnr + upcoming.flight.flightId

        // An unchanged request for the same trip and flight is rejected rather than sent again.
        if (requestChecksum == notificationStore.getRequestChecksum(checksumKey)) {
            throw Exception("Because of duplicated checksum, unable to subscribe live notification for flight=$upcoming.")
        }

        notificationService.registerLiveActivity(request)

        // Saved only after registration returns, so a failed registration leaves the old checksum
        // and the same request can be retried.
        notificationStore.saveRequestChecksum(checksumKey, requestChecksum)
    }
}
