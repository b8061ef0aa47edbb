package airport2

import org.joda.time.DateTimeZone

/**
 * Small subset of all city information
 */
data class City(
    val code: String,
    val name: String,
    val countryCode: String? = null,
    val countryName: String? = null,
    val timeZone: DateTimeZone
) {
    /** The city's code (same as code), as the recent-search mappers read it. */
    val cityCode: String
        get() = code

    companion object {
        /**
         * Placeholder city. UTC keeps timeZone non-null for the empty airport.
         */
        val EMPTY = City(code = "", name = "", timeZone = DateTimeZone.UTC)

        /** [EMPTY] under the name the booking response's mapper reads. */
        val empty: City get() = EMPTY
    }
}
