/*
 * Holds flight search criteria as open properties with defaults, which subclasses override one by
 * one.
 */
package booking.search

public abstract class SearchCriteria {
    public open val childCount: Int = 0
    public open val cabinClass: CabinClass = CabinClass.ECONOMY
    public open val tripType: TripType = TripType.RETURN
    public open val infantCount: Int = 0
    public open val adultCount: Int = 0
    public open val destinationCode: String = ""
    public open val currencyCode: String = ""
    public open val promoCode: String = ""
    public open val seniorCount: Int = 0
    /**
     * Dates are plain strings, empty when unset, and no format is checked here.
     */
    public open val departureDate: String = ""
    public open val returnDate: String = ""
    public open val originCode: String = ""
    public open val maxPassengers: Int = 0
    /**
     * Unlike the counts, which default to 0, this limit defaults to 7.
     */
    public open val maxTripDays: Int = 7
    public open val youthCount: Int = 0
}
