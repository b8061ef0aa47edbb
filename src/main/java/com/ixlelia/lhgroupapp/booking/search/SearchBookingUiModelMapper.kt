/*
 * Builds display models for the booking search screen, either from booking criteria or from
 * validated multi-stop legs. Labels come from stringProvider, and bookingConfig.stepCount sets the
 * leg limit. toUiModel builds one model per trip type. Its multi-stop branch and toMultistopLegs
 * both give each leg a date window running from the previous leg's departure to 360 days after the
 * first leg's departure. Only toMultistopLegs sets error flags from each leg's validation result.
 * toBookingType turns a selected segment or radio id back into a TripType.
 */
package com.ixlelia.lhgroupapp.booking.search

import airport.Airport
import booking.urls.BookingUrlConfig
import booking.search.BookingTarget as AwardBookingType
import booking.search.CabinClass as BookingClass
import booking.search.TripType
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import app.common.ResourceProvider
import datetime.format.AirportFormatter
import app.booking.flow.IntegerResources
import app.res.PluralIds
import app.res.ResourceIds
import app.booking.validation.BookingCriteriaValidationResult
import app.booking.validation.ValidatedBookingOneWayRoute
import app.booking.validation.ValidationError

/**
 * Mapper that produces UI-ready models for the search booking screen.
 */
class SearchBookingUiModelMapper(
    private val stringProvider: ResourceProvider,
    private val airportToDisplayNameFormatter: AirportFormatter,
    private val bookingConfig: BookingUrlConfig
) {

    fun formatAirport(airport: Airport): String = airportToDisplayNameFormatter.formatAirportLocation(airport)

    /**
     * Accepts both the segment ids and the radio ids, so it works for either control. An id
     * matching none of them throws IllegalArgumentException.
     */
    fun toBookingType(checkedId: Int): TripType = when (checkedId) {
        IntegerResources.ONE_WAY_SEGMENT_ID -> TripType.ONE_WAY
        IntegerResources.RETURN_SEGMENT_ID -> TripType.RETURN
        IntegerResources.ONE_WAY_RADIO_ID -> TripType.ONE_WAY
        IntegerResources.RETURN_RADIO_ID -> TripType.RETURN
        IntegerResources.MULTI_STOP_RADIO_ID -> TripType.MULTI_STOP
        else -> throw IllegalArgumentException("Unknown id : $checkedId")
    }

    fun toMultistopLegs(validatedMultiStopRoute: List<ValidatedBookingOneWayRoute>): List<SearchBookingUiModel.MultistopBookingLegUiModel> {
        // An empty list throws IndexOutOfBoundsException here. The first leg's departure is both
        // the lower bound for leg 0 and the base for every leg's upper bound.
        val dateForPreviousLeg = validatedMultiStopRoute[0].bookingOneWayRoute.departureDate
        // For example, if the first leg departs on day 0, every leg's max date is day 360.
        val maxLegDate = dateForPreviousLeg.plusDays(360)

        // Leg i's min date is leg i-1's departure. For i = 0, getOrNull(-1) is null, so the first
        // leg's own date is used. The delete icon shows only when there are at least two legs.
        return validatedMultiStopRoute.mapIndexed { i, it ->
            SearchBookingUiModel.MultistopBookingLegUiModel(
                originDisplay = it.bookingOneWayRoute.origin.displayValue,
                destinationDisplay = it.bookingOneWayRoute.destination.displayValue,
                departureDate = it.bookingOneWayRoute.departureDate,
                showDeleteIcon = validatedMultiStopRoute.size > 1,
                minDate = validatedMultiStopRoute.getOrNull(i - 1)?.bookingOneWayRoute?.departureDate
                    ?: dateForPreviousLeg,
                maxDate = maxLegDate,
                showOriginError = isWarningError(it.bookingCriteriaValidationResult),
                showDestinationError = isBlockingError(it.bookingCriteriaValidationResult)
            )
        }
    }

    fun toUiModel(
        isAwardMember: Boolean,
        bookingCriteria: BookingCriteria
    ): SearchBookingUiModel = when (bookingCriteria.type) {
        TripType.ONE_WAY -> SearchBookingUiModel.OneWayBookingUiModel(
            isMember = isAwardMember,
            isAward = bookingCriteria.isAwardBooking,
            isNotForMe = bookingCriteria.awardBookingType == AwardBookingType.NOT_FOR_ME,
            originDisplay = bookingCriteria.singleRoute.origin.displayValue,
            destinationDisplay = bookingCriteria.singleRoute.destination.displayValue,
            departureDateTime = bookingCriteria.singleRoute.departureDate,
            passengersAndClassDisplay = buildPassengerSummary(
                passengers = bookingCriteria.adults,
                children = bookingCriteria.children,
                infants = bookingCriteria.infants,
                bookingClass = bookingCriteria.bookingClass
            )
        )
        TripType.RETURN -> SearchBookingUiModel.ReturnBookingUiModel(
            isMember = isAwardMember,
            isAward = bookingCriteria.isAwardBooking,
            isNotForMe = bookingCriteria.awardBookingType == AwardBookingType.NOT_FOR_ME,
            originDisplay = bookingCriteria.singleRoute.origin.displayValue,
            destinationDisplay = bookingCriteria.singleRoute.destination.displayValue,
            departureDateTime = bookingCriteria.singleRoute.departureDate,
            returnDateTime = bookingCriteria.singleReturnDate,
            passengersAndClassDisplay = buildPassengerSummary(
                passengers = bookingCriteria.adults,
                children = bookingCriteria.children,
                infants = bookingCriteria.infants,
                bookingClass = bookingCriteria.bookingClass
            )
        )
        // Leg error flags are always false here. An empty multiStopRoute yields no legs, so the
        // [0] reads in the date helpers are never reached.
        TripType.MULTI_STOP -> bookingCriteria.multiStopRoute.mapIndexed { i, leg ->
            SearchBookingUiModel.MultistopBookingLegUiModel(
                originDisplay = leg.origin.displayValue,
                destinationDisplay = leg.destination.displayValue,
                departureDate = leg.departureDate,
                showDeleteIcon = bookingCriteria.multiStopRoute.size > 1,
                minDate = getMinDateForLeg(bookingCriteria, i),
                maxDate = getMaxDateForMultistopLeg(bookingCriteria),
                showDestinationError = false,
                showOriginError = false
            )
        }
            .let { legs ->
                val bookingDetails = buildPassengerSummary(
                    passengers = bookingCriteria.adults,
                    children = bookingCriteria.children,
                    infants = bookingCriteria.infants,
                    bookingClass = bookingCriteria.bookingClass
                )
                // With a stepCount of 3, two legs give canAddLeg true and three legs give false.
                val canAddLeg = bookingCriteria.multiStopRoute.size < bookingConfig.stepCount
                val maxLegsReached = isMaxLegsReached(bookingCriteria.multiStopRoute.size)
                SearchBookingUiModel.MultistopBookingUiModel(
                    legs,
                    bookingDetails,
                    canAddLeg,
                    maxLegsReached
                )
            }
    }

    /**
     * Requires stepCount above 2 and an exact match. With stepCount 2 and two legs, canAddLeg is
     * false but this is also false.
     */
    private fun isMaxLegsReached(legCount: Int) = bookingConfig.stepCount > 2 && legCount == bookingConfig.stepCount

    /**
     * Drives showDestinationError. It is true only for a SingleRoute result whose error is
     * DestinationMissing or SameOriginAndDestination.
     */
    private fun isBlockingError(it: BookingCriteriaValidationResult) =
        it is BookingCriteriaValidationResult.Invalid.SingleRoute &&
                when (it.errorType) {
                    is ValidationError.DestinationMissing, is ValidationError.SameOriginAndDestination -> true
                    is ValidationError.OriginMissing, is ValidationError.AwardBookingInfants -> false
                }

    /**
     * Drives showOriginError. SameOriginAndDestination is true in both this check and
     * isBlockingError, so a same-airport error flags both fields.
     */
    private fun isWarningError(it: BookingCriteriaValidationResult) =
        it is BookingCriteriaValidationResult.Invalid.SingleRoute &&
                when (it.errorType) {
                    is ValidationError.DestinationMissing, is ValidationError.AwardBookingInfants -> false
                    is ValidationError.SameOriginAndDestination,
                    is ValidationError.OriginMissing -> true
                }

    /**
     * Applies the same lower-bound rule as toMultistopLegs, but reads from the criteria's legs.
     */
    private fun getMinDateForLeg(criteria: BookingCriteria, i: Int) =
        criteria.multiStopRoute.getOrNull(i - 1)?.departureDate ?: criteria.multiStopRoute[0].departureDate

    private fun getMaxDateForMultistopLeg(criteria: BookingCriteria) =
        criteria.multiStopRoute[0].departureDate.plusDays(360)

    /**
     * Concatenates the passenger labels, each ending in ", ", then appends the cabin label. For
     * example, 2 adults, 0 children and 1 infant in economy gives the adult text, then the infant
     * text, then the economy label; the zero-child part is empty.
     */
    private fun buildPassengerSummary(
        passengers: Int,
        children: Int,
        infants: Int,
        bookingClass: BookingClass
    ) = passengerLabel(passengers, PluralIds.ADULT_PLURAL) +
            passengerLabel(children, PluralIds.CHILD_PLURAL) +
            passengerLabel(infants, PluralIds.INFANT_PLURAL) +
            bookingClass.label()

    /**
     * Passes the count twice: once to pick the plural form and once as the format argument. A
     * count of zero or less gives an empty string.
     */
    private fun passengerLabel(numberOfPassenger: Int, pluralId: Int) = if (numberOfPassenger > 0) {
        "${stringProvider.getQuantityStringFormatted(pluralId, numberOfPassenger, numberOfPassenger)}, "
    } else {
        ""
    }

    private fun BookingClass.label(): String = when (this) {
        BookingClass.ECONOMY -> stringProvider.getStringFormatted(ResourceIds.ECONOMY_LABEL)
        BookingClass.PREMIUM_ECONOMY -> stringProvider.getStringFormatted(ResourceIds.PREMIUM_ECONOMY_LABEL)
        BookingClass.BUSINESS -> stringProvider.getStringFormatted(ResourceIds.BUSINESS_LABEL)
        BookingClass.FIRST_CLASS -> stringProvider.getStringFormatted(ResourceIds.FIRST_CLASS_LABEL)
    }

    companion object
}
