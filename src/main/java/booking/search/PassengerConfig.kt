package booking.search

/**
 * Passenger counts of the booking search: the counts a new search starts with, the lowest count
 * each type may be reduced to (the max* values, as the remove reducers read them) and the most
 * passengers, infants not counted, one booking takes.
 */
class PassengerConfig {
    val defaultAdultsCount: Int = 1
    val defaultYoungAdultsCount: Int = 0
    val defaultChildrenCount: Int = 0
    val defaultInfantsCount: Int = 0

    val maxAdults: Int = 1
    val maxYoungAdults: Int = 0
    val maxChildren: Int = 0
    val maxInfants: Int = 0

    val maxPassengersCount: Int = 9
}
