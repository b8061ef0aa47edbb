/*
 * Models each step a traveller can be shown as one closed hierarchy: singletons for steps that
 * need no data, and data classes that carry the text or count a step displays. Because the class
 * is sealed, an exhaustive `when` over TravelStep has to handle every subtype, so adding one
 * affects each such expression. Times and locations are plain Strings, so nothing here parses or
 * validates them.
 */
package app.journey

sealed class TravelStep {
    data object ProceedToGate : TravelStep()
    data object ProceedToPlatform : TravelStep()
    data object ProceedToBusStop : TravelStep()

    data object CheckInAvailableNow : TravelStep()
    data class CheckInAvailableTomorrowAt(val checkInStart: String) : TravelStep()

    /**
     * Holds a free-form time string, unlike CheckInAvailableInDays, which holds a whole-day count.
     */
    data class CheckInAvailableIn(val time: String) : TravelStep()

    /**
     * No range check, so zero or negative counts are accepted as given.
     */
    data class CheckInAvailableInDays(val daysToCheckIn: Int) : TravelStep()

    data class IxbeRioInCounter(
        val location: String
    ) : TravelStep()

    data class IxbeRioUntilTime(
        val closingTime: String
    ) : TravelStep()

    data class IxbeRioUntilTimeInCounter(
        val closingTime: String,
        val location: String
    ) : TravelStep()

    /**
     * These three timed variants differ only in the kind of location paired with the start hour.
     */
    data class BoardingStartsAtTimeAtThePlatform(
        val boardingStartHour: String,
        val platform: String
    ) : TravelStep()

    data class BoardingStartsAtTimeAtTheBusStop(
        val boardingStartHour: String,
        val busStop: String
    ) : TravelStep()

    data class BoardingStartsAtTimeAtTheGate(
        val boardingStartHour: String,
        val gate: String
    ) : TravelStep()

    /**
     * Untimed counterparts of the variants above, carrying only the location.
     */
    data class BoardingStartsAtTheGate(val gate: String) : TravelStep()
    data class BoardingStartsAtTheBusStop(val busStop: String) : TravelStep()
    data class BoardingStartsAtThePlatform(val platform: String) : TravelStep()
    data class BoardingStartsAtTime(val boardingStartHour: String) : TravelStep()

    /**
     * Numbered forms of the ProceedToGate, ProceedToPlatform and ProceedToBusStop singletons.
     */
    data class ProceedToGateNumber(val gate: String) : TravelStep()
    data class ProceedToPlatformNumber(val platform: String) : TravelStep()
    data class ProceedToBusStopNumber(val busStop: String) : TravelStep()

    data class ArrivingAt(val arrivalTime: String) : TravelStep()

    data object PickUpBaggage : TravelStep()
    data object HaveANiceStay : TravelStep()

    data object IxbeRioPlaceholder : TravelStep()
    data object Irregularity : TravelStep()
    data object NoPassengersCheckIn : TravelStep()
    data object SomePassengersNotCheckedIn : TravelStep()

    data object BoardingStartsFlightPlaceholder : TravelStep()
    data object BoardingStartsBusPlaceholder : TravelStep()
    data object BoardingStartsTrainPlaceholder : TravelStep()
}
