/*
 * Renders a ShareMessageModel as plain text, one localized line per appendFormattedLine call.
 * formatShareMessage writes the header, the flights preview, the departure section, the arrival
 * section and the tracking link, with blank lines between them. Each section prints its details,
 * then a status line only for a known status, then the scheduled time. These helpers fix the order
 * of the lines, and the resource strings supply the wording.
 */
package app.draralio

import app.common.ResourceProvider
import app.res.ResourceIds

class ShareMessageFormatter(private val stringProvider: ResourceProvider) {

    /**
     * The arguments go in this order, so the placeholders in shareFlightArrivalInfo must expect
     * code, name, terminal, gate, then date.
     */
    private fun appendArrivalDetails(builder: StringBuilder, model: FlightDescriptionModel) {
        appendFormattedLine(
            builder, ResourceIds.shareFlightArrivalInfo,
            model.airportIataCode, model.airportName,
            model.terminal, model.gate, model.date
        )
    }

    private fun appendArrivalSchedule(builder: StringBuilder, model: FlightDescriptionModel) {
        appendFormattedLine(builder, ResourceIds.shareFlightScheduledTime, model.scheduledTime)
    }

    /**
     * NoStatusDescriptionModel adds nothing, not even a newline, so the schedule line follows the
     * details directly.
     */
    private fun appendArrivalStatus(builder: StringBuilder, model: FlightDescriptionModel) {
        val status = model.statusModel
        when (status) {
            is StatusDescriptionModel.KnownStatusDescriptionModel -> {
                appendFormattedLine(builder, ResourceIds.shareFlightStatus, status.status, status.bestTime)
            }
            StatusDescriptionModel.NoStatusDescriptionModel -> { }
        }
    }

    private fun appendDepartureDetails(builder: StringBuilder, model: FlightDescriptionModel) {
        appendFormattedLine(
            builder, ResourceIds.shareFlightDepartureInfo,
            model.airportIataCode, model.airportName,
            model.terminal, model.gate, model.date
        )
    }

    private fun appendDepartureSchedule(builder: StringBuilder, model: FlightDescriptionModel) {
        appendFormattedLine(builder, ResourceIds.shareFlightScheduledTime, model.scheduledTime)
    }

    private fun appendDepartureStatus(builder: StringBuilder, model: FlightDescriptionModel) {
        val status = model.statusModel
        when (status) {
            is StatusDescriptionModel.KnownStatusDescriptionModel -> {
                appendFormattedLine(builder, ResourceIds.shareFlightStatus, status.status, status.bestTime)
            }
            StatusDescriptionModel.NoStatusDescriptionModel -> { }
        }
    }

    private fun appendHeader(builder: StringBuilder) {
        appendFormattedLine(builder, ResourceIds.shareFlightHeader)
    }

    private fun appendArrivalSection(builder: StringBuilder, model: FlightDescriptionModel) {
        appendArrivalDetails(builder, model)
        appendArrivalStatus(builder, model)
        appendArrivalSchedule(builder, model)
    }

    private fun appendDepartureSection(builder: StringBuilder, model: FlightDescriptionModel) {
        appendDepartureDetails(builder, model)
        appendDepartureStatus(builder, model)
        appendDepartureSchedule(builder, model)
    }

    /**
     * Every line goes through the resource provider's formatter and ends with exactly one newline;
     * the header passes no params, so an empty array is spread.
     */
    private fun appendFormattedLine(builder: StringBuilder, resId: Int, vararg params: Any?) {
        @Suppress("UNCHECKED_CAST") val text = stringProvider.getStringFormatted(resId, *(params as Array<out Any>))
        builder.append(text).append('\n')
    }

    private fun appendTrackingLink(builder: StringBuilder, link: String) {
        appendFormattedLine(builder, ResourceIds.shareFlightTrackingLink, link)
    }

    /**
     * Trace: the header line plus an extra newline makes a blank line, then the preview line and a
     * blank line, the departure lines and a blank line, the arrival lines and a blank line, and
     * finally the tracking-link line ending in a newline.
     */
    fun formatShareMessage(model: ShareMessageModel): String = StringBuilder().run {
        appendHeader(this)
        append('\n')

        // The preview is appended as it is, not through a resource string.
        append(model.flightsPreview).append('\n')
        append('\n')
        appendDepartureSection(this, model.departure)
        append('\n')
        appendArrivalSection(this, model.arrival)
        append('\n')
        appendTrackingLink(this, model.trackingLink)
        toString()
    }
}
