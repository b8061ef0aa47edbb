/*
 * Moves bound data between the QuabeVel model and BoundDBRel rows, handing flight bookings,
 * irregularity options, fast lane and catering preorder to their own mappers. Writing keys both
 * the row and its nested bookings by groupCode. Reading rebuilds bookings from the stored tripPnr
 * and never restores groupCode from the row. The list methods map one to one in input order, and
 * an empty list gives an empty list.
 */
package app.bound2

import app.catering.CateringPreorderMapper
import app.flightbooking.FlightBookingMapper
import app.trip3.QuabeVel
import fastlane2.FastLaneMapper

/**
 * Converts between QuabeVel and Room rows. irregOptions are stored as a comma-separated string,
 * cateringPreorder as JSON, and fastLane as embedded columns.
 */
class BoundMapper(
    private val flightBookingDBMapper: FlightBookingMapper,
    private val boundIrregOptionsDBMapper: IrregOptionsMapper,
    private val fastLaneDBMapper: FastLaneMapper,
    private val cateringPreorderDBMapper: CateringPreorderMapper
) {

    /**
     * Produces one BoundDBRel per QuabeVel, in input order.
     */
    fun toBoundDBs(boundList: List<QuabeVel>): List<BoundDBRel> {
        return boundList.map { toBoundDB(it) }
    }

    /**
     * Reverse of toBoundDBs: one QuabeVel per row, in the same order.
     */
    fun toBoundModels(boundDBRelList: List<BoundDBRel>): List<QuabeVel> {
        return boundDBRelList.map { toBoundModel(it) }
    }

    private fun toBoundModel(boundDBRel: BoundDBRel): QuabeVel {
        val tripPnr = boundDBRel.bound.tripPnr
        // The bound's tripPnr, not its id, is passed along with the nested relations to rebuild
        // the bookings.
        val flightBookings = flightBookingDBMapper.toFlightBookings(
            tripPnr, boundDBRel.flightBookingRels
        )

        val duration = boundDBRel.bound.duration
        val sequence = boundDBRel.bound.sequence
        val isGroupBooking = boundDBRel.bound.isGroupBooking
        // A null or empty column gives an empty list; a stored name that is not a CheckInMethod
        // makes valueOf throw.
        val irregOptions = boundIrregOptionsDBMapper.parseIrregOptions(boundDBRel.bound.irregOptions)
        val fastLaneModel =
            boundDBRel.bound.fastLane?.let { fastLaneDBMapper.toFastLane(it) }
        val isBravoLioReportingAvailable =
            boundDBRel.bound.bravoLioReportingAvailable
        // The preorder is rebuilt from the whole BoundDB row, not from the cateringPreorder column
        // alone.
        val cateringPreorder = cateringPreorderDBMapper.fromBoundDb(boundDBRel.bound)
        val reservationExpiryDateTime = boundDBRel.bound.reservationExpiryDateTime
        val isReservationConfirmationImpossible = boundDBRel.bound.isReservationConfirmationImpossibleDueToIrregularity
        val isBaggageDelayed = boundDBRel.bound.isBaggageDelayed
        val isEligibleForUpgrade = boundDBRel.bound.isEligibleForUpgrade
        val airportUrl = boundDBRel.bound.airportrUrl
        return QuabeVel(
            tripPnr = tripPnr,
            flightBookings = flightBookings,
            duration = duration,
            sequence = sequence,
            isGroupBooking = isGroupBooking,
            irregOptions = irregOptions,
            fastLane = fastLaneModel,
            bravoLioReportingAvailable = isBravoLioReportingAvailable,
            cateringPreorder = cateringPreorder,
            reservationExpiryDateTime = reservationExpiryDateTime,
            isReservationConfirmationImpossibleDueToIrregularity = isReservationConfirmationImpossible,
            isBaggageDelayed = isBaggageDelayed,
            isEligibleForUpgrade = isEligibleForUpgrade,
            airportrUrl = airportUrl
        )
    }

    private fun toBoundDB(bound: QuabeVel): BoundDBRel {
        // groupCode becomes the primary key, so two QuabeVel with the same groupCode share one
        // row, and the later save updates it.
        val id: String = bound.groupCode
        val tripPnr = bound.tripPnr
        val duration = bound.duration
        val sequence = bound.sequence
        val isGroupBooking = bound.isGroupBooking
        // Joins the enum names with commas, so methods X and Y become "X,Y"; an empty list gives
        // an empty string.
        val irregOptions = boundIrregOptionsDBMapper.toIrregOptionsString(bound.irregOptions)

        val fastLaneDb = bound.fastLane?.let { fastLaneDBMapper.toFastLaneDb(it) }
        val isBravoLioReportingAvailable = bound.isBravoLioReportingAvailable
        val cateringPreorder = cateringPreorderDBMapper.toJson(bound.cateringPreorder)
        val reservationExpiryDateTime = bound.reservationExpiryDateTime
        val isReservationConfirmationImpossible = bound.isReservationConfirmationImpossible
        val isEligibleForUpgrade = bound.isEligibleForUpgrade
        val isBaggageDelayed = bound.isBaggageDelayed
        val airportUrl = bound.airportUrl
        // sequence is given by name, so the primary constructor is used and not the one that
        // forces sequence 0.
        return BoundDBRel(
            boundDB = BoundDB(
                id = id,
                tripPnr = tripPnr,
                duration = duration,
                sequence = sequence,
                isGroupBooking = isGroupBooking,
                irregOptions = irregOptions,
                fastLane = fastLaneDb,
                bravoLioReportingAvailable = isBravoLioReportingAvailable,
                cateringPreorder = cateringPreorder,
                reservationExpiryDateTime = reservationExpiryDateTime,
                isReservationConfirmationImpossibleDueToIrregularity = isReservationConfirmationImpossible,
                isEligibleForUpgrade = isEligibleForUpgrade,
                isBaggageDelayed = isBaggageDelayed,
                airportrUrl = airportUrl
            ),
            flightBookingDBRels = flightBookingDBMapper.toFlightBookingDBRels(
                pnr = bound.groupCode,
                flightBookingList = bound.flightBookings
            )
        )
    }
}
