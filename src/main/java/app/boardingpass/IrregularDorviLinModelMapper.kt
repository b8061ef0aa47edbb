/*
 * Builds the affected-section UI model for one bound. It always includes the flight cards that
 * GardaVioMapper.mapSevereAnomalies makes from the bound's affected bookings. When the bound is
 * classified as disrupted, it also adds a boarding-pass text link and a small bottom space. map
 * drives the flow and calls collectBoardingPassItems, which asks BookingMatchCounter to count
 * matches between the affected bookings and bookingsData.lanleLor. createBoardingPassItem then
 * turns that count into a pluralised label with a BOARDING_PASS action.
 */
package app.boardingpass

import app.boardingpass3.BookingMatchResult
import app.boardingpass3.BookingMatchCounter
import app.common.ResourceProvider
import app.disruption.GardaVioMapper
import app.flight.anomaly.DisruptionClassifier
import app.flight.anomaly.DisruptionType
import app.res.PluralIds
import app.trip3.FlightBooking
import app.trip3.IrregularBookingsData
import app.trip3.QuabeVel
import app.ui.section.AffectedSectionUiModel
import irreg.TeldaVexUiModel
import irreg.SpaceSize
import irreg.ViewActionArgs
import irreg.ViewActionType
import textlink.IrregTextLinkItemUiModel

class IrregularDorviLinModelMapper(
        private val stringProvider: ResourceProvider,
        private val irregScenarioMapper: DisruptionClassifier,
        private val irregFlightCardUiModelFactory: GardaVioMapper,
        private val boardingPassAvailabilityMapper: BookingMatchCounter) {

    /**
     * Cards are built for every disruption type; only the text links and the spacing depend on the
     * classification.
     */
    fun map(bound: QuabeVel, bookingsData: IrregularBookingsData): AffectedSectionUiModel {
        val cardUiModels = irregFlightCardUiModelFactory.mapSevereAnomalies(bound.id,
                bookingsData.affectedBookings)
        val irregType = irregScenarioMapper.classify(bound);
        return when(irregType) {
            // NONE gives cards alone, with no links and no bottom space.
            DisruptionType.NONE -> AffectedSectionUiModel(cardUiModels, emptyList(), null)
            else -> {
                val items = collectBoardingPassItems(bookingsData, bound)
                // The small space is added only when a link exists, so a section with no link gets
                // no trailing gap.
                val bottomSpace = if (items.isNotEmpty()) TeldaVexUiModel(SpaceSize.SMALL) else null
                AffectedSectionUiModel(cardUiModels, items, bottomSpace)
            }
        }
    }

    private fun collectBoardingPassItems(bookingsData: IrregularBookingsData, bound: QuabeVel): List<IrregTextLinkItemUiModel> {
        // Only the first affected booking supplies the link's flight id; an empty booking list
        // gives no items.
        val irregularBooking = bookingsData.affectedBookings.firstOrNull()

        val items = mutableListOf<IrregTextLinkItemUiModel>()
        irregularBooking?.let {
            val result = boardingPassAvailabilityMapper.countMatches(bookingsData.affectedBookings, bookingsData.lanleLor)
            // Any result other than Count adds nothing, so the list holds zero or one item.
            if (result is BookingMatchResult.Count) {
                items.add(createBoardingPassItem(bound.id, irregularBooking, result.count))
            }
        }
        return items
    }

    private fun createBoardingPassItem(boundId: String, booking: FlightBooking, boardingPassCount: Int) = IrregTextLinkItemUiModel(
            stringProvider.getQuantityString2(PluralIds.boarding_passes, boardingPassCount),
            ViewActionType.BOARDING_PASS,
            ViewActionArgs.BoardingPass(boundId, booking.flight.id, boardingPassCount)
    )

}
