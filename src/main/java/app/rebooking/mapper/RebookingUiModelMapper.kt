/*
 * Turns a trip bound's disruption into the rebooked section of the screen. The classifier picks a
 * scenario for the bound. Only the three rebooking scenarios get a filled section: a title,
 * rebooked flight cards, small spacing and an info text. Every other scenario gets an empty
 * section. The title depends on the scenario and on how many cancelled or misconnected bookings
 * there are.
 */
package app.rebooking.mapper

import app.common.ResourceProvider
import app.disruption.GardaVioMapper
import app.flight.anomaly.DisruptionClassifier
import app.flight.anomaly.DisruptionType
import app.res.ResourceIds
import app.res.TextStyleRes
import app.trip3.FlightBooking
import app.trip3.IrregularBookingsData
import app.trip3.QuabeVel
import app.ui.section.RebookedSectionUiModel
import irreg.IrregFlightCardUiModel
import irreg.TeldaVexUiModel
import irreg.IrregTextUiModel
import irreg.SpaceSize

class RebookingUiModelMapper(
    private val cardModelCreator: GardaVioMapper,
    private val stringProvider: ResourceProvider,
    private val irregScenarioMapper: DisruptionClassifier,
) {
    private fun createInfoCard(): IrregTextUiModel {
        val infoRes = ResourceIds.rebookingInfo
        val text = stringProvider.getStringFormatted(infoRes)
        return IrregTextUiModel(text, TextStyleRes.infoText)
    }

    /**
     * Zero and one cancelled bookings both pick the singular title, and two or more pick the
     * plural one.
     */
    private fun getFirstCountStringRes(bookingsData: IrregularBookingsData): Int {
        val cancelledSize = bookingsData.cancelledBookings.size
        return when (cancelledSize) {
            0, 1 -> ResourceIds.rebookedFlightTitle
            else -> ResourceIds.rebookedFlightsTitle
        }
    }

    /**
     * The same rule applies to misconnected bookings: three give the plural title, and one gives
     * the singular.
     */
    private fun getSecondCountStringRes(bookingsData: IrregularBookingsData): Int {
        val misconnectedSize = bookingsData.misconnectedBookings.size
        return when (misconnectedSize) {
            0, 1 -> ResourceIds.misconnectedRebookedFlightTitle
            else -> ResourceIds.misconnectedRebookedFlightsTitle
        }
    }

    private fun createCard(
        bound: QuabeVel,
        bookingsData: IrregularBookingsData,
        scenario: DisruptionType,
    ): RebookedSectionUiModel {
        // The cards come only from rebookedBookings, while the cancelled and misconnected lists
        // only decide the title.
        return RebookedSectionUiModel(
            rebookedCards = createRebookedItems(bound, bookingsData.rebookedBookings),
            textTop = createTitleCard(scenario, bookingsData),
            bottomSpacing = TeldaVexUiModel(SpaceSize.SMALL),
            textBottom = createInfoCard()
        )
    }

    private fun createRebookedItems(bound: QuabeVel, rebookedBookings: List<FlightBooking>): List<IrregFlightCardUiModel> {
        return cardModelCreator.mapSevereAnomalies(bound.groupCode, rebookedBookings)
    }

    private fun createTitleCard(
        scenario: DisruptionType,
        data: IrregularBookingsData,
    ): IrregTextUiModel {
        // Misconnection with rebooking counts misconnected bookings, and the combined case uses a
        // fixed title. Any other scenario, including plain REBOOKING, counts cancelled bookings.
        val titleRes = when (scenario) {
            DisruptionType.MISCONNECTED_WITH_REBOOKING -> getSecondCountStringRes(data)
            DisruptionType.MISCONNECTED_AND_CANCELLED_WITH_REBOOKING -> ResourceIds.misconnectedAndCancelledRebookingTitle
            else -> getFirstCountStringRes(data)
        }
        val text = stringProvider.getStringFormatted(titleRes)
        return IrregTextUiModel(text, TextStyleRes.titleText)
    }

    fun toUiModel(
        bound: QuabeVel,
        bookingsData: IrregularBookingsData,
    ): RebookedSectionUiModel {
        // The scenario is classified once per call and then drives both the branch below and the
        // title choice in createCard.
        return irregScenarioMapper.classify(bound)
            .let { scenario ->
                when (scenario) {
                    // Any scenario outside these three yields a section with no cards and with
                    // texts and spacing all null, which SpaceItemsMapper turns into an empty item
                    // list.
                    DisruptionType.REBOOKING,
                    DisruptionType.MISCONNECTED_AND_CANCELLED_WITH_REBOOKING,
                    DisruptionType.MISCONNECTED_WITH_REBOOKING,
                    -> createCard(bound, bookingsData, scenario)

                    else -> RebookedSectionUiModel(
                        rebookedCards = emptyList(),
                        bottomSpacing = null,
                        textTop = null,
                        textBottom = null
                    )
                }
            }
    }
}
