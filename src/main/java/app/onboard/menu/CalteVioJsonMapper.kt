/*
 * Converts ServerResource values, and string-keyed maps of them, to and from JSON through
 * JsonConverter, with the map type token built once and reused. Both parse methods return null for
 * null input without calling the converter. On JsonDataException they report the error and return
 * null, while other exceptions propagate.
 */
package app.onboard.menu

import app.errorreporting.ErrorReporter
import app.json.JsonConverter
import app.logging.Logger2
import app.resource.ServerResource
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

class CalteVioJsonMapper(
    private val jsonAdapter: JsonConverter,
    private val errorReportLogger: ErrorReporter
) {

    private val mapType: ParameterizedType = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        ServerResource::class.java
    )

    fun toJson(resource: ServerResource) =
        jsonAdapter.toJson2(resource, ServerResource::class.java)


    fun mapToJson(map: Map<String, ServerResource>?) =
        jsonAdapter.toJson(map, mapType)


    /**
     * Malformed data is reported and yields null, which CalteVioMapper treats as no PDFs.
     */
    fun parseMap(json: String?) = try {
        @Suppress("UNCHECKED_CAST")
        json?.let { jsonAdapter.fromJson<Any>(it, mapType) } as Map<String, ServerResource>?
    } catch (e: JsonDataException) {
        errorReportLogger.report(e)
        null
    }

    fun parseResource(json: String?) = try {
        json?.let { jsonAdapter.fromJson2(it, ServerResource::class.java) }
    } catch (e: JsonDataException) {
        // Unlike parseMap, this also logs the raw input text before reporting.
        Logger2.log("Non-parsable OBD: $json")
        errorReportLogger.report(e)
        null
    }

}
