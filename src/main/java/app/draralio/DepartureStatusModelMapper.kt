/*
 * Produces the departure status for the share text. It calls resolveAlternateStatus, not the
 * resolveStatus call the arrival side uses, and maps the result to a DisplayStatus. A blank
 * message returns NoStatusDescriptionModel.
 */
package app.draralio

import app.common.ResourceProvider
import app.flight.text.FlightStatusMapper
import app.flight.text.FlightTimeFormatter
import app.flightstatus.DisplayStatus
import app.flightstatus.FlightStatusResolver
import app.res.ResourceIds
import app.trip3.Flight

class DepartureStatusModelMapper(
    private val flightStatusResourcesMapper: FlightStatusMapper,
    private val eventFormatter: FlightTimeFormatter,
    private val stringProvider: ResourceProvider,
    private val flightStatusMapper: FlightStatusResolver
) {

    private fun createStatusModel(flight: Flight, status: String): StatusDescriptionModel.KnownStatusDescriptionModel {
        // Without actual times, the best time is the formatted departure date-time; with actual
        // times, it is the not-available text.
        val bestTime = if (!flight.hasActualTimes)
            eventFormatter.formatDepartureDateTime(flight.departureEvent) else defaultBestTime()

        return StatusDescriptionModel.KnownStatusDescriptionModel(status, bestTime)
    }

    private fun defaultBestTime() = stringProvider.getStringFormatted(ResourceIds.shareFlightNotAvailable)

    private fun resolveFlightStatus(flight: Flight): DisplayStatus =
        flightStatusResourcesMapper.mapStatus(flightStatusMapper.resolveAlternateStatus(flight))

    /**
     * A blank message, for example one that is whitespace only, means no status line is printed in
     * the departure section.
     */
    fun toStatusModel(flight: Flight): StatusDescriptionModel {
        val statusResources = resolveFlightStatus(flight)
        return if (statusResources.message.isBlank()) StatusDescriptionModel.NoStatusDescriptionModel else createStatusModel(flight, statusResources.message)
    }

    fun emptyStatusModel(): StatusDescriptionModel.NoStatusDescriptionModel = StatusDescriptionModel.NoStatusDescriptionModel
}
