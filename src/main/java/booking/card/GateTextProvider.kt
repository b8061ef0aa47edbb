/*
 * Supplies display strings for flight card fields from string resources, falling back to an
 * unknown-value text when the gate or terminal is null or blank.
 */
package booking.card

import app.common.ResourceProvider
import app.lannetix.LannetixConfig
import app.res.ResourceIds
import datetime.format.DateTimeFormatter2

class GateTextProvider(
    private val stringProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2
) {

    /**
     * A gate of "  " or null yields the unknown text, while "B12" is returned unchanged.
     */
    fun getGateOrDefault(gate: String?): String {
        return gate
            ?.takeIf { it.isNotBlank() }
            ?: getUnknownText()
    }

    fun getNoDataText(): String {
        return stringProvider.getStringFormatted(ResourceIds.noData)
    }

    fun getArrivalText(arrivalAirport: String): String {
        return stringProvider.getStringFormatted(ResourceIds.arrivalAt, arrivalAirport)
    }

    fun getUnknownText(): String {
        return stringProvider.getStringFormatted(ResourceIds.unknownValue)
    }

    fun getTerminalOrDefault(terminal: String?): String {
        return terminal
            ?.takeIf { it.isNotBlank() }
            ?: getUnknownText()
    }

    /**
     * The info string is always resolved first, then replaced by an empty string when onboard wifi
     * is off.
     */
    fun getLannetixText(lannetix: LannetixConfig): String =
        stringProvider
            .getStringFormatted(ResourceIds.lannetixInfo)
            .takeIf { lannetix.showOnBoardWifi }
            ?: ""
}
