/*
 * Maps TalteRioOriginsResponse to and from a JSON object with the strings "origin", "cityName" and
 * "cityNameUrl" and the string array "airportCodes". fromJson reads the keys in any order into
 * four nullable locals. It builds the response only after the object closes with all four set, and
 * toJson writes them back in the option order.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [TalteRioOriginsResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class TalteRioOriginsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TalteRioOriginsResponse>() {
    /**
     * Positions give the when indices: "origin" 0, "airportCodes" 1, "cityName" 2, "cityNameUrl"
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("origin", "airportCodes", "cityName", "cityNameUrl")

    /**
     * One String adapter covers origin, cityName and cityNameUrl; "origin" merely labels lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "origin")

    /**
     * The adapter is built from the parameterized type List<String>, so each array element is read
     * as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "airportCodes")

    override fun fromJson(reader: JsonReader): TalteRioOriginsResponse {
        var origin: String? = null
        var airportCodes: List<String>? = null
        var cityName: String? = null
        var cityNameUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> origin = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("origin", "origin", reader)
                // An empty array [] is accepted as an empty list; only a null or absent key fails.
                1 -> airportCodes = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("airportCodes", "airportCodes", reader)
                2 -> cityName = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("cityName", "cityName", reader)
                3 -> cityNameUrl = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("cityNameUrl", "cityNameUrl", reader)
                -1 -> {
                    // An unmatched key is skipped name first, because selectName leaves it unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first missing argument in order is the one reported, so a payload with only "origin"
        // fails on "airportCodes".
        return TalteRioOriginsResponse(
            origin = origin ?: throw JsonErrors.missingProperty("origin", "origin", reader),
            airportCodes = airportCodes ?: throw JsonErrors.missingProperty("airportCodes", "airportCodes", reader),
            cityName = cityName ?: throw JsonErrors.missingProperty("cityName", "cityName", reader),
            cityNameUrl = cityNameUrl ?: throw JsonErrors.missingProperty("cityNameUrl", "cityNameUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TalteRioOriginsResponse?) {
        // Null input throws instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.name("airportCodes")
        // The list is written as a JSON array through the same list adapter that reads it.
        listOfStringAdapter.toJson(writer, value_.airportCodes)
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("cityNameUrl")
        stringAdapter.toJson(writer, value_.cityNameUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TalteRioOriginsResponse)"
}
