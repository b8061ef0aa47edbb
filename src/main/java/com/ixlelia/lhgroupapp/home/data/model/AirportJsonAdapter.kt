/*
 * Converts between the JSON object {"iataCode": ..., "name": ...} and [Airport] using Moshi's
 * streaming reader and writer. fromJson matches each key against a fixed name table and collects
 * the values in nullable locals. It builds the Airport only after the whole object has been read,
 * so both keys are required. toJson writes both keys in a fixed order, and both directions share
 * one String adapter taken from the Moshi instance at construction.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [Airport] in the style of Moshi's code generation (every property required, unknown names skipped). */
class AirportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Airport>() {
    /**
     * The position of each name in this table is the index selectName returns, so the numbered
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iataCode", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "iataCode")

    override fun fromJson(reader: JsonReader): Airport {
        var iataCode: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iataCode = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("iataCode", "iataCode", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("name", "name", reader)
                -1 -> {
                    // On no match, selectName returns -1 without consuming the name, so the name
                    // must be skipped before its value; for example
                    // {"iataCode":"AAA","x":1,"name":"B"} drops x and keeps the other two.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Airport(
            iataCode = iataCode ?: throw JsonErrors.missingProperty("iataCode", "iataCode", reader),
            name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Airport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iataCode")
        stringAdapter.toJson(writer, value_.iataCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Airport)"
}
