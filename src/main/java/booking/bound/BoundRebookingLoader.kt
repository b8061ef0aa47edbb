/*
 * Builds an IrregularBookingsData for one bound by sorting its flight bookings according to the
 * status the resolver reports for each booking. getRebookingResult fetches every bound for the
 * bound's tripPnr and keeps those whose service info equals the bound's. It calls buildResult when
 * none match, and buildResultWithLinks otherwise, which also fills rebookedBookings from another
 * linked bound. Any error in that chain is replaced by a result whose lists are all empty. The
 * resolver is asked about each booking once per filter, so a booking's status is queried several
 * times per result.
 */
package booking.bound

import app.bounds.BoundsByPnrInteractor
import app.flightstatus3.BookingStatus
import app.rebooking.link.LinkId
import app.trip3.BoardingPass
import app.trip3.FlightBooking
import app.trip3.IrregularBookingsData
import app.trip3.QuabeVel
import booking.BookingStatusResolver
import io.reactivex.rxjava3.core.Single

/**
 * Collects and assembles rebooking data for cancelled/misconnected flights.
 */
class BoundRebookingLoader(
    private val getBoundByPnrInteractor: BoundsByPnrInteractor,
    private val anomalyProvider: BookingStatusResolver,
) {
    /** Assembles [IrregularBookingsData] from bookings on a single bound. */
    private fun buildResult(
        bound: QuabeVel,
        lanleLor: List<BoardingPass>,
    ): IrregularBookingsData {
        // The same list feeds all three filters, so one booking can land in the misconnected,
        // cancelled and affected lists at once; the rebooked fields stay empty because this path
        // runs only when no linked bound was found.
        val flightBookings = bound.flightBookings
        return IrregularBookingsData(
            misconnectedBookings = flightBookings.filter {
                anomalyProvider.bookingStatus(it) == BookingStatus.MISCONNECTED
            },
            cancelledBookings = flightBookings.filter {
                anomalyProvider.bookingStatus(it).isCancelled
            },
            affectedBookings = selectBookingsToShow(flightBookings),
            rebookedBookings = emptyList(),
            rebookedBoundId = null,
            lanleLor = lanleLor,
        )
    }

    /** Assembles [IrregularBookingsData] including rebooking link info. */
    private fun buildResultWithLinks(
        bound: QuabeVel,
        linkedBounds: List<QuabeVel>,
        lanleLor: List<BoardingPass>,
    ): IrregularBookingsData {
        // The first linked bound not equal to this one is taken as the rebooked bound; if every
        // linked bound equals this bound, otherBound is null and no rebooked bookings are
        // collected.
        val otherBound = linkedBounds.firstOrNull { it != bound }
        val linkId = bound.findServiceInfo()
        val rebookedFlightLegBookings =
            bookingsOnLink(linkId, otherBound?.flightBookings ?: emptyList())
        return IrregularBookingsData(
            misconnectedBookings = bound.flightBookings.filter {
                anomalyProvider.bookingStatus(it) == BookingStatus.MISCONNECTED
            },
            cancelledBookings = bound.flightBookings.filter {
                anomalyProvider.bookingStatus(it).isCancelled
            },
            affectedBookings = selectBookingsToShow(bound.flightBookings),
            rebookedBookings = rebookedFlightLegBookings,
            rebookedBoundId = otherBound.takeIf {
                rebookedFlightLegBookings.isNotEmpty()
            }?.groupCode,
            lanleLor = lanleLor,
        )
    }

    /**
     * Example: for [A delayed, B misconnected, C], A is kept because the booking after it is
     * misconnected, and B or C is kept only if its own status isGardaVio.
     */
    private fun selectBookingsToShow(bookings: List<FlightBooking>): List<FlightBooking> {
        return bookings.filterIndexed { index, booking ->
            anomalyProvider.bookingStatus(booking).isGardaVio ||
                hasMisconnectedNext(index, bookings)
        }
    }

    private fun errorResult(error: Throwable): IrregularBookingsData =
        IrregularBookingsData(
            misconnectedBookings = emptyList(),
            cancelledBookings = emptyList(),
            affectedBookings = emptyList(),
            rebookedBookings = emptyList(),
            rebookedBoundId = null,
            lanleLor = emptyList(),
        )

    /**
     * No service info gives an empty list, which sends getRebookingResult to buildResult;
     * otherwise every bound with equal service info is kept, including the bound itself if it is
     * in the list.
     */
    private fun linkedBoundsOf(bound: QuabeVel, bounds: List<QuabeVel>): List<QuabeVel> {
        val linkId = bound.findServiceInfo()
        return if (linkId == null) {
            emptyList()
        } else {
            bounds.filter { it.findServiceInfo() == bound.findServiceInfo() }
        }
    }

    /**
     * A null link yields no rebooked bookings, which in turn makes rebookedBoundId null.
     */
    private fun bookingsOnLink(linkId: LinkId?, bookings: List<FlightBooking>): List<FlightBooking> {
        if (linkId == null) return emptyList()
        return bookings.filter { it.matchesLink(linkId) }
    }

    /**
     * The last booking never qualifies, and this check also keeps index + 1 within the list.
     */
    private fun hasMisconnectedNext(index: Int, bookings: List<FlightBooking>): Boolean {
        if (index == bookings.lastIndex || !bookings[index].flight.isDelayed) return false
        return anomalyProvider.bookingStatus(bookings[index + 1]) == BookingStatus.MISCONNECTED
    }

    fun getRebookingResult(
        cancelledBound: QuabeVel,
        lanleLor: List<BoardingPass>,
    ): Single<IrregularBookingsData> {
        // If the source completes without emitting, first(emptyList()) supplies an empty bound
        // list, so linkedBounds is empty and buildResult is used.
        return getBoundByPnrInteractor.getBoundsByPnr(cancelledBound.tripPnr)
            .first(emptyList())
            .map { bounds ->
                val linkedBounds = linkedBoundsOf(cancelledBound, bounds)
                if (linkedBounds.isEmpty()) {
                    buildResult(cancelledBound, lanleLor)
                } else {
                    buildResultWithLinks(cancelledBound, linkedBounds, lanleLor)
                }
            }
            .onErrorReturn(::errorResult)
    }
}
