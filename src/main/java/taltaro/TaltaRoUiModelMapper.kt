/*
 * Builds a TaltaRoUiModel from one flight booking of a QuabeVel, chosen by index, plus the current
 * flight phase and the boarding passes. createUiModel looks up the booking and first handles a
 * missing index or a cancelled booking. Otherwise it switches on the phase to one of four phase
 * builders, or returns EMPTY. Each builder combines header items, summary steps and a button model
 * from the injected collaborators with departure and flight-number fields read from the booking.
 * The builders differ mainly in which of those fields they blank out, and no state is kept between
 * calls.
 */
package taltaro

import datetime.DateTimeFormatter
import app.flightstatus.FlightPhase
import app.taltaro.TaltaRoItemBuilder
import app.taltaro.WidgetItem
import app.journey.CheckInSummaryMapper
import app.journey.TravelStep
import checkin.ui.PrimaryButtonMapper
import checkin.ui.PrimaryButtonUiModel
import app.trip3.BoardingPass
import app.trip3.FlightBooking
import app.trip3.FlightBooking.CheckInState
import app.trip3.QuabeVel

/**
 * The formatter supplies every date and time string. The other three collaborators are called once
 * each per model built.
 */
class TaltaRoUiModelMapper(
    private val dateTimeFormatter: DateTimeFormatter,
    private val headerUiModelMapper: TaltaRoItemBuilder,
    private val informationTextUiModelMapper: CheckInSummaryMapper,
    private val primaryButtonUiModelMapper: PrimaryButtonMapper,
) {

    /**
     * This builder is used before the flight. The flight numbers are requested with
     * shouldShow=false, so the marketing number is always "" and the operating number is always
     * null, while all departure times are kept.
     */
    private fun createModel(
        flightBooking: FlightBooking,
        header: List<WidgetItem>,
        infoTexts: List<TravelStep>,
        primaryButton: PrimaryButtonUiModel
    ) = TaltaRoUiModel(
        headerItems = header,
        scheduledDepartureDate = getScheduledDepartureDate(flightBooking),
        scheduledDepartureTime = getScheduledDepartureTime(flightBooking),
        bestDepartureTime = getBestDepartureTime(flightBooking),
        showBestDepartureTime = isBestDepartureTimeShown(flightBooking),
        marketingFlightNumber = getMarketingFlightNumber(flightBooking, false),
        operatingFlightNumber = getOperatingFlightNumber(flightBooking, false),
        informationTexts = infoTexts,
        primaryButton = primaryButton,
    )

    /**
     * This builder covers check-in and baggage drop. Flight numbers appear only when checkInState
     * is ALL. In any other state, marketing becomes "" and operating becomes null.
     */
    private fun createCheckinModel(
        flightBooking: FlightBooking,
        header: List<WidgetItem>,
        infoTexts: List<TravelStep>,
        primaryButton: PrimaryButtonUiModel
    ) = TaltaRoUiModel(
        headerItems = header,
        scheduledDepartureDate = getScheduledDepartureDate(flightBooking),
        scheduledDepartureTime = getScheduledDepartureTime(flightBooking),
        bestDepartureTime = getBestDepartureTime(flightBooking),
        showBestDepartureTime = isBestDepartureTimeShown(flightBooking),
        marketingFlightNumber = if (flightBooking.checkInState == CheckInState.ALL) {
            getMarketingFlightNumber(flightBooking, true)
        } else {
            ""
        },
        operatingFlightNumber = if (flightBooking.checkInState == CheckInState.ALL) {
            // Even when checkInState is ALL, this is still null if the flight has no operating
            // flight number.
            getOperatingFlightNumber(flightBooking, true)
        } else {
            null
        },
        informationTexts = infoTexts,
        primaryButton = primaryButton,
    )

    /**
     * This builder covers transfer, boarding and in-flight. Both numbers are always requested, but
     * operating stays null when hasOperatingFlightNumber is false.
     */
    private fun createInFlightModel(
        flightBooking: FlightBooking,
        header: List<WidgetItem>,
        infoTexts: List<TravelStep>,
        primaryButton: PrimaryButtonUiModel
    ) = TaltaRoUiModel(
        headerItems = header,
        scheduledDepartureDate = getScheduledDepartureDate(flightBooking),
        scheduledDepartureTime = getScheduledDepartureTime(flightBooking),
        bestDepartureTime = getBestDepartureTime(flightBooking),
        showBestDepartureTime = isBestDepartureTimeShown(flightBooking),
        marketingFlightNumber = getMarketingFlightNumber(flightBooking, true),
        operatingFlightNumber = getOperatingFlightNumber(flightBooking, true),
        informationTexts = infoTexts,
        primaryButton = primaryButton,
    )

    /**
     * This is the only builder that sets isCancelled. It keeps just the scheduled date and blanks
     * the time, the best time and both flight numbers.
     */
    private fun createCancelledModel(
        flightBooking: FlightBooking,
        header: List<WidgetItem>,
        infoTexts: List<TravelStep>,
        primaryButton: PrimaryButtonUiModel
    ) = TaltaRoUiModel(
        headerItems = header,
        isCancelled = true,
        scheduledDepartureDate = getScheduledDepartureDate(flightBooking),
        scheduledDepartureTime = "",
        bestDepartureTime = null,
        showBestDepartureTime = false,
        marketingFlightNumber = "",
        operatingFlightNumber = null,
        informationTexts = infoTexts,
        primaryButton = primaryButton,
    )

    /**
     * After landing, departure times are dropped but the date and both flight numbers are still
     * shown.
     */
    private fun createLandedModel(
        flightBooking: FlightBooking,
        header: List<WidgetItem>,
        infoTexts: List<TravelStep>,
        primaryButton: PrimaryButtonUiModel
    ) = TaltaRoUiModel(
        headerItems = header,
        scheduledDepartureDate = getScheduledDepartureDate(flightBooking),
        scheduledDepartureTime = "",
        bestDepartureTime = null,
        showBestDepartureTime = false,
        marketingFlightNumber = getMarketingFlightNumber(flightBooking, true),
        operatingFlightNumber = getOperatingFlightNumber(flightBooking, true),
        informationTexts = infoTexts,
        primaryButton = primaryButton,
    )

    /**
     * The date and time strings below both come from the same scheduledLocalDateTime. Only the
     * formatter method used to format it differs.
     */
    private fun getScheduledDepartureDate(flightBooking: FlightBooking): String {
        return dateTimeFormatter.formatLocalDate(flightBooking.flight.departure.scheduledLocalDateTime)
    }

    private fun getScheduledDepartureTime(flightBooking: FlightBooking): String {
        return dateTimeFormatter.formatLocalDateTime(flightBooking.flight.departure.scheduledLocalDateTime)
    }

    /**
     * The flag is passed through as-is. It is not checked against bestDepartureTime, which can be
     * null while this flag is true.
     */
    private fun isBestDepartureTimeShown(flightBooking: FlightBooking): Boolean {
        return flightBooking.flight.departure.isBestTimeShown
    }

    /**
     * When hidden, this returns "" rather than null, unlike the operating number.
     */
    private fun getMarketingFlightNumber(flightBooking: FlightBooking, shouldShow: Boolean): String {
        return if (shouldShow) flightBooking.flight.marketingFlightNumber.toString() else ""
    }

    /**
     * Both conditions must hold. For example, shouldShow=true with hasOperatingFlightNumber=false
     * yields null.
     */
    private fun getOperatingFlightNumber(flightBooking: FlightBooking, shouldShow: Boolean): String? {
        return if (shouldShow && flightBooking.flight.hasOperatingFlightNumber) {
            flightBooking.flight.operatingFlightNumber.toString()
        } else {
            null
        }
    }

    /**
     * This is null when the departure has no best local time. Otherwise it is formatted the same
     * way as the scheduled time.
     */
    private fun getBestDepartureTime(flightBooking: FlightBooking) =
        flightBooking.flight.departure.bestLocalTimeOrNull?.let(dateTimeFormatter::formatLocalDateTime)

    /**
     * Checks run in a fixed order: index lookup first, then cancellation, then phase. Every path
     * except the two EMPTY returns calls the header, summary and button collaborators once.
     */
    fun createUiModel(
        bound: QuabeVel,
        flightPhase: FlightPhase,
        flightIndex: Int,
        mbps: List<BoardingPass>
    ): TaltaRoUiModel {
        // getOrNull turns a negative or out-of-range index into EMPTY instead of throwing. For
        // example, index 2 with two bookings returns EMPTY.
        val flightBooking = bound.flightBookings.getOrNull(flightIndex) ?: return TaltaRoUiModel.EMPTY

        // Cancellation is tested before the phase. As a result, a cancelled booking gets the
        // cancelled model in every phase, including WELCOME and PAST, which would otherwise yield
        // EMPTY.
        if (flightBooking.isCancelled) {
            return createCancelledModel(
                flightBooking = flightBooking,
                header = headerUiModelMapper.buildItems(bound, flightIndex),
                infoTexts = informationTextUiModelMapper.summarize(bound, flightPhase, flightIndex),
                primaryButton = primaryButtonUiModelMapper.buildModel(bound, flightPhase, flightIndex, mbps),
            )
        }

        return when (flightPhase) {
            // Before the flight, the header is built without flightIndex.
            FlightPhase.BEFORE_FLIGHT -> createModel(
                flightBooking = flightBooking,
                header = headerUiModelMapper.buildItems(bound),
                infoTexts = informationTextUiModelMapper.summarize(bound, flightPhase, flightIndex),
                primaryButton = primaryButtonUiModelMapper.buildModel(bound, flightPhase, flightIndex, mbps),
            )

            // The header is per-flight only when every passenger is checked in (checkInState ALL).
            // Otherwise it uses the same no-index form as before the flight.
            FlightPhase.CHECKIN,
            FlightPhase.BAGGAGE_DROP -> createCheckinModel(
                flightBooking = flightBooking,
                header = if (flightBooking.checkInState == CheckInState.ALL) {
                    headerUiModelMapper.buildItems(bound, flightIndex)
                } else {
                    headerUiModelMapper.buildItems(bound)
                },
                infoTexts = informationTextUiModelMapper.summarize(bound, flightPhase, flightIndex),
                primaryButton = primaryButtonUiModelMapper.buildModel(bound, flightPhase, flightIndex, mbps),
            )

            // These three phases share one builder and always use the per-flight header.
            FlightPhase.TRANSFER,
            FlightPhase.BOARDING,
            FlightPhase.INFLIGHT -> createInFlightModel(
                flightBooking = flightBooking,
                header = headerUiModelMapper.buildItems(bound, flightIndex),
                infoTexts = informationTextUiModelMapper.summarize(bound, flightPhase, flightIndex),
                primaryButton = primaryButtonUiModelMapper.buildModel(bound, flightPhase, flightIndex, mbps),
            )

            FlightPhase.LANDED -> createLandedModel(
                flightBooking = flightBooking,
                header = headerUiModelMapper.buildItems(bound, flightIndex),
                infoTexts = informationTextUiModelMapper.summarize(bound, flightPhase, flightIndex),
                primaryButton = primaryButtonUiModelMapper.buildModel(bound, flightPhase, flightIndex, mbps),
            )

            // A valid booking still gets EMPTY here, so no header, texts or button are shown.
            FlightPhase.WELCOME,
            FlightPhase.PAST -> TaltaRoUiModel.EMPTY
        }
    }
}
