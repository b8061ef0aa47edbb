/*
 * Converts domain baggage into `BaggageUiModel` rows. Status text and status description come from
 * the two injected mappers. The weight text is built from weight and unit, with a resource
 * placeholder used when there is no weight. `mapBaggageList` flags only the final bag of the final
 * passenger as the last list element.
 */
package ui.baggage

import app.baggage.status.BaggageStatusInfoMapper
import app.baggage.status.DisplayedBaggageStatusMapper
import app.common.ResourceProvider
import app.common.isNull
import app.flightstatus.baggage.Baggage
import app.res.ResourceIds

class BaggageUiModelMapper(
    private val stringProvider: ResourceProvider,
    private val statusMapper: DisplayedBaggageStatusMapper,
    private val statusDescriptionMapper: BaggageStatusInfoMapper
) {

    private fun mapStatus(baggage: Baggage): String = statusMapper.getStatusText(
        baggage.currentBaggageStatus.status
    )

    private fun mapStatusDescription(baggage: Baggage): StatusDescription =
        statusDescriptionMapper.map(baggage.currentBaggageStatus)

    /**
     * Returns the unit only when both weight and unit are non-null, so a unit is never shown next
     * to the placeholder.
     */
    private fun buildNote(baggage: Baggage) = if (baggage.weight.isNull || baggage.unit.isNull) {
        ""
    } else {
        baggage.unit ?: ""
    }

    /**
     * Despite its name, this returns the weight, or the formatted placeholder string when the
     * weight is null.
     */
    private fun getUnitOrDefault(baggage: Baggage): String =
        baggage.weight ?: stringProvider.getStringFormatted(
            ResourceIds.baggage_weight_placeholder
        )

    /**
     * For weight "23" and unit "kg" this gives "23 kg". With no weight it gives the placeholder
     * followed by a single trailing space.
     */
    private fun buildWeight(baggage: Baggage): String = "${getUnitOrDefault(baggage)} ${buildNote(baggage)}"

    private fun toUiModel(isLastElement: Boolean, baggage: Baggage): BaggageUiModel = BaggageUiModel(
        identifier = baggage.identifier,
        currentStatus = mapStatus(baggage),
        currentStatusDescription = mapStatusDescription(baggage),
        weight = buildWeight(baggage),
        isLastListElement = isLastElement
    )

    fun mapBaggageList(listOfBaggage: List<Baggage>, isLastPassenger: Boolean) =
        listOfBaggage.mapIndexed { i, baggage ->
            val isLastIndex = listOfBaggage.lastIndex == i
            // The last bag of a passenger who is not the last passenger stays false, so only one
            // bag in the whole screen is marked last.
            val isLastElement = isLastIndex && isLastPassenger
            toUiModel(isLastElement, baggage)
        }
}
