/*
 * Turns the arrival flight's resolved status into a StatusDescriptionModel for the share text.
 * FlightStatusResolver produces a status and FlightStatusMapper turns it into a DisplayStatus. A
 * blank message yields NoStatusDescriptionModel, so the formatter prints no status line; otherwise
 * the message is paired with a best-time string.
 */
package app.draralio

import app.common.ResourceProvider
import app.flight.text.FlightStatusMapper
import app.flight.text.FlightTimeFormatter
import app.flightstatus.DisplayStatus
import app.flightstatus.FlightStatusResolver
import app.res.ResourceIds
import app.trip3.Flight

class ArrivalStatusModelMapper(
    private val flightStatusResourcesMapper: FlightStatusMapper,
    private val eventFormatter: FlightTimeFormatter,
    private val stringProvider: ResourceProvider,
    private val flightStatusMapper: FlightStatusResolver
) {

    private fun createStatusModel(arrivalFlight: Flight, departureFlight: Flight, status: String): StatusDescriptionModel.KnownStatusDescriptionModel {
        // Only flights without actual times get a formatted arrival date-time, which is built with
        // the departure event too; flights with actual times get the not-available text instead.
        val bestTime = if (!arrivalFlight.hasActualTimes)
            eventFormatter.formatArrivalDateTime(arrivalFlight.arrivalEvent, departureFlight.departureEvent)
        else defaultBestTime()

        return StatusDescriptionModel.KnownStatusDescriptionModel(status, bestTime)
    }

    private fun defaultBestTime() = stringProvider.getStringFormatted(ResourceIds.shareFlightNotAvailable)

    private fun resolveFlightStatus(flight: Flight): DisplayStatus =
        flightStatusResourcesMapper.mapStatus(flightStatusMapper.resolveStatus(flight))

    /**
     * Status is resolved from the arrival flight alone; the departure flight is needed only for
     * the time text.
     */
    fun toStatusModel(departureFlight: Flight, arrivalFlight: Flight): StatusDescriptionModel {
        val statusResources = resolveFlightStatus(arrivalFlight)
        return if (statusResources.message.isBlank()) StatusDescriptionModel.NoStatusDescriptionModel else createStatusModel(arrivalFlight, departureFlight, statusResources.message)
    }

    fun emptyStatusModel(): StatusDescriptionModel.NoStatusDescriptionModel = StatusDescriptionModel.NoStatusDescriptionModel
}
