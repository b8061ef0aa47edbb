// Part of the backend stand-in (see BackendServer.kt): hands each request to the endpoint groups in
// turn; the first that serves the path answers. Each part fills its own group's object in endpoints/.
package backend

import backend.endpoints.AccountOnboardIdscanEndpoints
import backend.endpoints.AirportIndoorMapsEndpoints
import backend.endpoints.CheckinBookingOnboardingEndpoints
import backend.endpoints.CorePlatformEndpoints
import backend.endpoints.CoreUiEndpoints
import backend.endpoints.FlightHomeEndpoints
import backend.endpoints.FlightstatusAirportEndpoints
import backend.endpoints.ServiceMessagesMoreEndpoints
import backend.endpoints.TripsEndpoints

object Router {

    val groups: List<Endpoints> = listOf(
        CorePlatformEndpoints,
        CoreUiEndpoints,
        TripsEndpoints,
        FlightHomeEndpoints,
        CheckinBookingOnboardingEndpoints,
        FlightstatusAirportEndpoints,
        ServiceMessagesMoreEndpoints,
        AccountOnboardIdscanEndpoints,
        AirportIndoorMapsEndpoints,
    )

    fun route(request: BackendRequest): BackendResponse =
        groups.firstNotNullOfOrNull { it.handle(request) }
            ?: BackendResponse(404, Json.error("not_found", "No endpoint for ${request.method} /${request.path}"))
}
