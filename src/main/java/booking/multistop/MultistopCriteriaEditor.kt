/*
 * Produces edited copies of a BookingCriteria for multistop searches: adding, removing and
 * swapping legs, setting leg airports and shifting departure dates. Each operation reads
 * multiStopRoute, builds a new list and returns criteria.copy, leaving the input unchanged. Apart
 * from addLeg, every edit that changes the list also resets singleRoute to the first leg and
 * singleReturnDate to that leg's departure plus config.maxTripDays, so the single-route fields
 * follow the multistop list.
 */
package booking.multistop

import booking2.BookingCriteriaFactory
import booking.search.SearchCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingOneWayRoute
import org.joda.time.LocalDate

class MultistopCriteriaEditor(
    private val bookingCriteriaFactory: BookingCriteriaFactory,
    private val config: SearchCriteria
) {
    /**
     * Adds config.maxTripDays to the leg's departure; with maxTripDays 30, a departure on day D
     * gives a return on day D plus 30.
     */
    private fun toSingleReturnDate(
        newSingleRoute: BookingOneWayRoute
    ): LocalDate = newSingleRoute.departureDate.plusDays(config.maxTripDays)

    /**
     * multiStopRoute must not be empty, because last() throws on an empty list. The new leg starts
     * where the last one lands and on the same day, so a route from A to B gains a leg from B.
     * singleRoute is left alone because the first leg does not change.
     */
    fun addLeg(criteria: BookingCriteria): BookingCriteria = criteria.run {
        val multistopLegs = multiStopRoute
        val lastLeg = multistopLegs.last()
        val newMultistopLegs = multistopLegs + bookingCriteriaFactory.createOneWayRoute().copy(
            origin = lastLeg.destination,
            departureDate = lastLeg.departureDate
        )

        copy(
            multiStopRoute = newMultistopLegs
        )
    }

    fun removeLeg(criteria: BookingCriteria, legIndex: Int): BookingCriteria = criteria.run {
        // At least one leg always remains, and an index past the end returns the criteria
        // unchanged; a negative index is not caught here. Removing index 0 from three legs makes
        // the former second leg the new singleRoute.
        if (multiStopRoute.size > 1 && legIndex < multiStopRoute.size) {
            val multistopLegs = multiStopRoute.toMutableList().apply {
                removeAt(legIndex)
            }

            copy(
                singleRoute = multistopLegs.first(),
                singleReturnDate = toSingleReturnDate(multistopLegs.first()),
                multiStopRoute = multistopLegs.toList()
            )
        } else {
            this
        }
    }

    fun swapLegAirports(criteria: BookingCriteria, legIndex: Int): BookingCriteria =
        criteria.run {
            val multistopLegs = multiStopRoute
            // Only the chosen leg is reversed; neighbouring legs keep their airports, and an index
            // outside the list throws.
            val swippedAirportsMultistopLeg = multistopLegs[legIndex].run {
                copy(
                    origin = destination,
                    destination = origin
                )
            }
            val newMultistopLegs = multistopLegs.toMutableList().apply {
                this[legIndex] = swippedAirportsMultistopLeg
            }
            val newSingleRoute = newMultistopLegs.first()
            val newSingleReturnDate = toSingleReturnDate(newMultistopLegs.first())
            copy(
                singleRoute = newSingleRoute,
                singleReturnDate = newSingleReturnDate,
                multiStopRoute = newMultistopLegs
            )
        }

    fun setLegDestination(criteria: BookingCriteria, legIndex: Int, bookingAirport: BookingAirport) =
        criteria.run {
            val multistopLegs = multiStopRoute
            val newMsRoute = multistopLegs[legIndex].copy(
                destination = bookingAirport
            )
            val newMultistopLegs = multistopLegs.toMutableList().apply {
                this[legIndex] = newMsRoute
            }

            // The next leg takes the new destination as its origin when its own origin code is invalid.
            val nextMultistopLegRoute = multistopLegs.getOrNull(legIndex + 1)
            // A missing next leg also passes this test, because null != false; the getOrNull below
            // then yields null and nothing is written.
            if (nextMultistopLegRoute?.haveIncorrectOriginCode() != false) {
                val originChangedNextRouteMultistopLeg = multistopLegs.getOrNull(legIndex + 1)?.copy(
                    origin = bookingAirport
                )

                originChangedNextRouteMultistopLeg?.let { newMultistopLegs[legIndex + 1] = it }
            }

            val newSingleRoute = newMultistopLegs.first()
            val newSingleReturnDate = toSingleReturnDate(newMultistopLegs.first())
            copy(
                singleRoute = newSingleRoute,
                singleReturnDate = newSingleReturnDate,
                multiStopRoute = newMultistopLegs
            )
        }

    fun setLegOrigin(criteria: BookingCriteria, legIndex: Int, bookingAirport: BookingAirport): BookingCriteria =
        criteria.run {
            val multistopLegs = multiStopRoute
            val newMultistopLegs = multistopLegs.run {
                // Only this leg's origin changes; the previous leg's destination stays as it was.
                val newMsRoute = multistopLegs[legIndex].run {
                    copy(
                        origin = bookingAirport
                    )
                }

                toMutableList().apply {
                    this[legIndex] = newMsRoute
                }
            }
            val newSingleRoute = newMultistopLegs.first()
            val newSingleReturnDate = toSingleReturnDate(newMultistopLegs.first())
            copy(
                singleRoute = newSingleRoute,
                singleReturnDate = newSingleReturnDate,
                multiStopRoute = newMultistopLegs
            )
        }

    fun changeDepartureDate(criteria: BookingCriteria,
                            legIndex: Int,
                            newDepartureDate: LocalDate): BookingCriteria = criteria.run {
        // Later legs dated before the new date move up to it, and earlier legs never move. With
        // legs on days 5, 8 and 12, setting leg 0 to day 10 gives 10, 10 and 12. A leg already on
        // the new date stays put, since isBefore is strict.
        val multistopLegs = multiStopRoute.mapIndexed { index, route ->
            when {
                index == legIndex -> route.copy(departureDate = newDepartureDate)
                index > legIndex && route.departureDate.isBefore(newDepartureDate) -> route.copy(
                    departureDate = newDepartureDate
                )
                else -> route
            }
        }

        val newSingleRoute = multistopLegs.first()
        val newSingleReturnDate = toSingleReturnDate(newSingleRoute)
        copy(
            singleRoute = newSingleRoute,
            singleReturnDate = newSingleReturnDate,
            multiStopRoute = multistopLegs
        )
    }
}
