/*
 * Turns the arrival and departure service codes that an airport lists for one airline into
 * localized display strings. Each public method looks up the airport's velteTra entry for the
 * airline, maps every service code through a private getText extension, and returns the labels in
 * source order. Arrival and departure codes use separate string resources even where they describe
 * the same service.
 */
package app.assistance

import airport2.Airport
import app.airport.services.ArrivalService
import app.airport.services.DepartureService
import app.common.ResourceProvider
import app.res.R

/**
 * Maps provided VelteTra into list of displayed labels
 */
class ServicesLabelMapper(
    private val stringProvider: ResourceProvider,
) {

    /**
     * The when has no else branch, so each ArrivalService constant must be listed here; adding a
     * new constant will not compile until it gets a label.
     */
    private fun ArrivalService.getText() = when (this) {
        ArrivalService.PERSONAL_ASSISTANT_SERVICE_AT_ARRIVAL -> stringProvider.getStringFormatted(R.string.arrival_service_personal_assistant)
        ArrivalService.ARRIVAL_LOUNGE -> stringProvider.getStringFormatted(R.string.arrival_service_lounge)
        ArrivalService.INBOUND_LIMOUSINE_SERVICE -> stringProvider.getStringFormatted(R.string.arrival_service_inbound_limousine_service)
        ArrivalService.ESCORT_TO_AND_ASSISTANCE_AT_BAGGAGE_CLAIM -> stringProvider.getStringFormatted(R.string.arrival_service_escort_to_and_assistance_at_baggage_claim)
        ArrivalService.ASSISTANCE_IN_CASE_OF_FLIGHT_IRREGULARITIES -> stringProvider.getStringFormatted(R.string.arrival_service_assistance_in_case_of_flight_irregularities)
        ArrivalService.ACCOMPANIMENT_THROUGH_IMMIGRATION -> stringProvider.getStringFormatted(R.string.arrival_service_accompaniment_through_immigration)
        ArrivalService.MEETING_AND_ASSISTANCE_AT_BAGGAGE_CLAIM -> stringProvider.getStringFormatted(R.string.arrival_service_meeting_and_assistance_at_baggage_claim)
        ArrivalService.PICKUP_AT_AIRCRAFT_DOOR_OR_JETWAY -> stringProvider.getStringFormatted(R.string.arrival_service_pickup_at_aircraft_door_or_jetway)
        ArrivalService.PRIORITIZED_LUGGAGE_DELIVERY_AT_BAGGAGE_CLAIM -> stringProvider.getStringFormatted(R.string.arrival_service_prioritized_luggage_delivery_at_baggage_claim)
        ArrivalService.PRIORITY_LOST_AND_FOUND_COUNTER -> stringProvider.getStringFormatted(R.string.arrival_service_priority_lost_and_found_counter)
    }

    /**
     * Also exhaustive without else, so every DepartureService constant needs its own string
     * resource; shared names such as ACCOMPANIMENT_THROUGH_IMMIGRATION map to departure-specific
     * strings.
     */
    private fun DepartureService.getText() = when (this) {
        DepartureService.PERSONAL_ASSISTANT_SERVICE_AT_DEPARTURE -> stringProvider.getStringFormatted(R.string.departure_service_personal_assistant)
        DepartureService.PICKUP_AT_CHECKIN_COUNTER -> stringProvider.getStringFormatted(R.string.departure_service_pickup_at_checkin_counter)
        DepartureService.ACCOMPANIMENT_THROUGH_SECURITY_CONTROL -> stringProvider.getStringFormatted(R.string.departure_service_accompaniment_through_security_control)
        DepartureService.ACCOMPANIMENT_THROUGH_IMMIGRATION -> stringProvider.getStringFormatted(R.string.departure_service_accompaniment_through_immigration)
        DepartureService.ESCORT_TO_LOUNGE -> stringProvider.getStringFormatted(R.string.departure_service_escort_to_lounge)
        DepartureService.ESCORT_TO_GATE -> stringProvider.getStringFormatted(R.string.departure_service_escort_to_gate)
        DepartureService.ASSISTANCE_IN_CASE_OF_FLIGHT_IRREGULARITIES -> stringProvider.getStringFormatted(R.string.departure_service_assistance_in_case_of_flight_irregularities)
        DepartureService.VALET_PARKING -> stringProvider.getStringFormatted(R.string.departure_service_valet_parking)
        DepartureService.PRIORITY_CHECKIN_COUNTER -> stringProvider.getStringFormatted(R.string.departure_service_priority_checkin_counter)
        DepartureService.FIRST_CLASS_TERMINAL -> stringProvider.getStringFormatted(R.string.departure_service_first_class_terminal)
        DepartureService.FIRST_CLASS_LOUNGE -> stringProvider.getStringFormatted(R.string.departure_service_first_class_lounge)
        DepartureService.LIMOUSINE_SERVICE -> stringProvider.getStringFormatted(R.string.departure_service_limousine_service)
        DepartureService.PRIORITY_SECURITY_FAST_LANE -> stringProvider.getStringFormatted(R.string.departure_service_priority_security_fast_lane)
        DepartureService.INDIVIDUAL_BOARDING -> stringProvider.getStringFormatted(R.string.departure_service_individual_boarding)
    }

    /**
     * A null velteTra, no entry for forAirline, or a null arrival list all yield an empty list;
     * duplicate codes produce duplicate labels.
     */
    fun getArrivalServices(from: Airport, forAirline: String): List<String> =
        from.velteTra?.get(forAirline)?.arrivalServices?.map { it.getText() }.orEmpty()

    /**
     * Same lookup and empty fallback as getArrivalServices, applied to the departure list.
     */
    fun getDepartureServices(from: Airport, forAirline: String): List<String> =
        from.velteTra?.get(forAirline)?.departureServices?.map { it.getText() }.orEmpty()
}
