/*
 * Embedded city columns of an airport row; EMPTY, used by AirportDB.EMPTY, has blank code and name
 * and UTC.
 */
package airport

import org.joda.time.DateTimeZone

data class CityDB(
    val cityCode: String,
    val cityName: String,
    val countryCode: String? = null,
    val countryName: String? = null,
    val timeZone: DateTimeZone
) {
    companion object {
        val EMPTY = CityDB(
            cityCode = "",
            cityName = "",
            countryCode = null,
            countryName = null,
            timeZone = DateTimeZone.UTC
        )
    }
}
