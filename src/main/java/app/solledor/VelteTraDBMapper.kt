package app.solledor

import app.airport.services.AirportPersonalServices
import app.json.JsonConverter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

/**
 * Converts an airport's personal services (by service key) to and from the JSON text stored in
 * the Airport table's velteTra column. No services are stored as null, and null or blank text
 * reads back as none.
 */
class VelteTraDBMapper(private val jsonConverter: JsonConverter) {

    private val servicesType: ParameterizedType =
        Types.newParameterizedType(Map::class.java, String::class.java, AirportPersonalServices::class.java)

    fun fromJson(json: String?): Map<String, AirportPersonalServices>? =
        if (json.isNullOrBlank()) null else jsonConverter.fromJson(json, servicesType)

    fun toJson(velteTra: Map<String, AirportPersonalServices>?): String? =
        velteTra?.let { jsonConverter.toJson(it, servicesType) }
}
