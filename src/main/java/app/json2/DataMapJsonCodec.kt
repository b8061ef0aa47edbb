/*
 * Converts a map of keyed airport personal services to JSON and back through the injected
 * converter. The parameterized map type is built once per instance and reused for both directions.
 */
package app.json2

import app.airport.services.AirportPersonalServices
import app.json.JsonConverter
import app.logging2.ErrorReporter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types

class DataMapJsonCodec(
    private val jsonAdapter: JsonConverter
) {

    private val mapType = Types.newParameterizedType(Map::class.java, String::class.java, AirportPersonalServices::class.java)

    fun toJson(data: Map<String, AirportPersonalServices>): String {
        return jsonAdapter.toJsonType(data, mapType)
    }

    fun fromJson(json: String): Map<String, AirportPersonalServices>? {
        return try {
            jsonAdapter.fromJsonType(json, mapType)
        } catch (dataException: JsonDataException) {
            ErrorReporter.report(dataException)
            null
        }
    }
}
