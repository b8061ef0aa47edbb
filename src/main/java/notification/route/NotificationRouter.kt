package notification.route

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.messagecenter.RedirectData
import app.notification.data.NotificationType
import app.notification.flight.NotificationFlightLoader
import app.notification10.NotificationMapper
import app.trip3.Flight
import messagecenter.ParsedResponse
import kotlin.Pair

/**
 * Handles the routing of parsed cloud messages to the appropriate screen type.
 */
class NotificationRouter(
    private val findFlightHelper: NotificationFlightLoader,
    private val redirectTypeChecker: NotificationTargetMapper,
    private val interactorTypeMapper: NotificationMapper,
) {

    /**
     * Routes a notification to the appropriate action based on its type.
     *
     * @param data The parsed notification response
     * @return A Single containing the redirect data
     */
    fun route(data: ParsedResponse): Single<RedirectData> {
        val customData = data.customData
        // An absent type key gives null here. The resulting type decides the whole routing path.
        val messageType = customData["type"] as String?
        val notificationType = NotificationType.from(messageType)

        return when (redirectTypeChecker.toTarget(notificationType)) {
            NotificationTarget.URL -> routeUrl(
                customData = customData,
                notificationType = notificationType,
            )

            NotificationTarget.FLIGHT -> routeFlight(
                message = data,
                notificationType = notificationType,
            )

            // No lookup is made for UNKNOWN targets, and the redirect carries no data.
            NotificationTarget.UNKNOWN -> {
                Single.just(RedirectData.NoRedirectData)
            }
        }
    }

    /**
     * Routes a notification that contains a direct URL.
     */
    private fun routeUrl(
        customData: Map<String, String>,
        notificationType: NotificationType,
    ): Single<RedirectData> {
        // An absent url key is not rejected; the redirect is still built, with an empty URL.
        val url = customData["url"] ?: ""
        return Single.just(
            RedirectData.UrlRedirectData(
                url = url,
                notificationType = notificationType,
            ),
        )
    }

    /**
     * Routes a notification that links to a specific flight.
     */
    private fun routeFlight(
        message: ParsedResponse,
        notificationType: NotificationType,
    ): Single<RedirectData> {
        // The loader receives the type converted by interactorTypeMapper, while FlightResultMapper
        // keeps the original notificationType for the redirect.
        return findFlightHelper
            .loadFlightInfo(
                notificationData = message.customData,
                type = interactorTypeMapper.mapNotificationType(notificationType),
            )
            .map(FlightResultMapper(notificationType))
            .onErrorReturn { RedirectData.NoRedirectData }
    }

    /**
     * Maps flight loading results to redirect data.
     */
    private class FlightResultMapper(
        private val notificationType: NotificationType,
    ) : Function<Pair<String, Flight>, RedirectData> {

        /**
         * notificationType is the unmapped value given at construction, not the one sent to the
         * loader.
         */
        override fun apply(result: Pair<String, Flight>): RedirectData = RedirectData.FlightRedirectData(
            flightId = result.second.flightId,
            boundId = result.first,
            notificationType = notificationType,
        )
    }
}
