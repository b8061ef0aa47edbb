/*
 * Converts JSON objects to BookingResponseError and back with Moshi, reading the three names into
 * locals and then requiring every one of them. No property here has a default, so fromJson always
 * calls the primary constructor and needs no mask or reflection.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class BookingResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BookingResponseError>() {
    /**
     * The order pnr, statusCode, name gives the indexes the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pnr",
    "statusCode",
    "name")

    /**
     * Also used for name, since both are non-null String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "pnr")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.java, emptySet(), "statusCode")

    public override fun toString(): String {
        val result: String = StringBuilder(42).append("GeneratedJsonAdapter(").append("BookingResponseError").append(')').toString()
        return result
    }

    /**
     * Unknown names are skipped, and a repeated name keeps its last value. A JSON null for any
     * property, or a missing property, raises Moshi's data exception.
     */
    public override fun fromJson(reader: JsonReader): BookingResponseError {
        var pnr: String? = null
        var statusCode: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pnr = this.stringAdapter.fromJson(reader)
                    if (pnr == null) {
                        throw Util.unexpectedNull("pnr", "pnr", reader)
                    }
                }
                1 -> {
                    statusCode = this.intAdapter.fromJson(reader)
                    if (statusCode == null) {
                        throw Util.unexpectedNull("statusCode", "statusCode", reader)
                    }
                }
                2 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject because the three names may appear in any order.
        if (pnr == null) {
            throw Util.missingProperty("pnr", "pnr", reader)
        }
        if (statusCode == null) {
            throw Util.missingProperty("statusCode", "statusCode", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        // Example: {"pnr":"X","statusCode":404,"name":"E","extra":1} yields
        // BookingResponseError("X", 404, "E"), with extra skipped.
        return BookingResponseError(pnr, statusCode, name)
    }

    /**
     * Writes pnr, statusCode and name in that order; a nullable value must go through nullSafe
     * rather than reach this check.
     */
    public override fun toJson(writer: JsonWriter, value_: BookingResponseError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pnr")
        this.stringAdapter.toJson(writer, value_.pnr)
        writer.name("statusCode")
        this.intAdapter.toJson(writer, value_.statusCode)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
