/*
 * Converts OsLegacyBooking to and from a JSON object keyed lastname, destin and depdate rather
 * than by property names. fromJson collects the five strings in one pass. It fails at once on an
 * explicit null, and after endObject on any missing key. toJson writes the five keys in a fixed
 * order. A single String adapter from the Moshi instance passed in serves every field.
 */
package com.ixlelia.lhgroupapp.core.legacy.os

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OsLegacyBookingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OsLegacyBooking>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "lastname", "origin",
            "destin", "depdate")
    /**
     * One adapter serves all five fields because each is a non-null String. Nullness is checked by
     * the ?: throw after each read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    override fun fromJson(reader: JsonReader): OsLegacyBooking {
        var code: String? = null
        var lastName: String? = null
        var origin: String? = null
        var destination: String? = null
        var departureDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised key is skipped together with its value, so extra members are
            // tolerated. A repeated key is read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }
                1 -> {
                    // Errors report both the Kotlin name and the JSON key, such as lastName and
                    // lastname, so a message can be traced from either side.
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName", "lastname", reader)
                }
                2 -> {
                    origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin",
                            "origin", reader)
                }
                3 -> {
                    destination = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "destination", "destin", reader)
                }
                4 -> {
                    departureDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "departureDate", "depdate", reader)
                }
            }
        }
        reader.endObject()
        // For example, input with code, lastname, origin and destin but no depdate parses every
        // member and then throws missingProperty for departureDate.
        return OsLegacyBooking(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastname", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            destination = destination ?: throw Util.missingProperty("destination", "destin", reader),
            departureDate = departureDate ?: throw Util.missingProperty("departureDate", "depdate",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OsLegacyBooking?) {
        if (value == null) {
            // Writing a null booking throws. Callers that need null must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        // Keys are written in their JSON spelling, so the output of toJson can be read back by
        // fromJson.
        writer.name("lastname")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.name("destin")
        stringAdapter.toJson(writer, value.destination)
        writer.name("depdate")
        stringAdapter.toJson(writer, value.departureDate)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length: 21 for the prefix, 15 for OsLegacyBooking and 1 for the
        // parenthesis. It only sizes the builder.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("OsLegacyBooking").append(')')
        }
    }
}
