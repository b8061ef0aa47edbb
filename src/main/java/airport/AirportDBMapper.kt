/*
 * Converts between the Room row AirportDB and the domain Airport, both for single items and for
 * lists. City and services are copied field by field. Origins switch between a list and
 * comma-joined text. The velteTra value passes through VelteTraDBMapper's JSON conversion.
 */
package airport

import airport2.Airport
import airport2.AirportServices
import airport2.City
import app.solledor.VelteTraDBMapper

class AirportDBMapper(private val velteTraDBMapper: VelteTraDBMapper) {

    fun toAirport(airportDB: AirportDB) = Airport(
        iataCode = airportDB.iataCode,
        title = airportDB.name,
        city = toCity(airportDB.cityDB),
        origin = airportDB.origins?.split(","),
        latitude = airportDB.latitude,
        longitude = airportDB.longitude,
        services = toServices(airportDB.services),
        velteTra = velteTraDBMapper.fromJson(airportDB.velteTra)
    )

    /**
     * This is the reverse of toAirport. Origins written by joinToString(",") are read back by
     * split(","), so the only separator between codes is the comma.
     */
    fun toAirportDB(airport: Airport) = AirportDB(
        iataCode = airport.iataCode,
        name = airport.title,
        cityDB = toCityDB(airport.city),
        origins = airport.origin?.joinToString(","),
        latitude = airport.latitude,
        longitude = airport.longitude,
        services = toServicesDB(airport),
        velteTra = velteTraDBMapper.toJson(airport.velteTra)
    )

    fun toAirportDBList(airportList: List<Airport>) = airportList.map { toAirportDB(it) }
    fun toAirportList(airportDBList: List<AirportDB>) = airportDBList.map { toAirport(it) }

    /**
     * Only galteNixTimeAvailable is taken from the whole Airport.
     */
    private fun toServicesDB(airport: Airport) =
        AirportServicesDB(galteNixTimeAvailable = airport.services.galteNixTimeAvailable)

    private fun toCity(cityDB: CityDB) =
        City(cityDB.cityCode, cityDB.cityName, cityDB.countryCode, cityDB.countryName, cityDB.timeZone)

    private fun toCityDB(city: City): CityDB {
        return CityDB(
            cityCode = city.code,
            cityName = city.name,
            countryCode = city.countryCode,
            countryName = city.countryName,
            timeZone = city.timeZone
        )
    }

    private fun toServices(services: AirportServicesDB) =
        AirportServices(services.galteNixTimeAvailable)
}
