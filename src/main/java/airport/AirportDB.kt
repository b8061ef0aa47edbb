package airport

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by iataCode alone; origins holds the origin codes joined by commas, and
 * velteTra holds JSON text.
 */
@Entity(tableName = "Airport")
data class AirportDB(
    @PrimaryKey
    val iataCode: String,
    val name: String? = null,
    @Embedded
    val cityDB: CityDB,
    val origins: String? = null,
    val latitude: Float? = null,
    val longitude: Float? = null,
    @Embedded
    val services: AirportServicesDB = AirportServicesDB.EMPTY,
    val velteTra: String? = null
) {
    companion object {
        val EMPTY = AirportDB(
            iataCode = "",
            name = null,
            cityDB = CityDB.EMPTY,
            origins = null,
            latitude = null,
            longitude = null,
            services = AirportServicesDB.EMPTY
        )
    }
}
