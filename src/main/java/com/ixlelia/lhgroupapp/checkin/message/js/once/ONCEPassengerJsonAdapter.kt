/*
 * Converts ONCEPassenger to and from a JSON object with Moshi, skipping any key it does not know.
 * fromJson holds each recognised value in a nullable local and builds the passenger only after
 * endObject. As a result, a missing required key fails through missingProperty, while an explicit
 * null fails earlier through unexpectedNull. toJson writes the four fields in a fixed order.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ONCEPassengerJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ONCEPassenger>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bookingReference",
            "firstName", "lastName", "documentIssued")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "bookingReference")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * javaPrimitiveType yields the primitive boolean class, and it is never null for Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "documentIssued")

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): ONCEPassenger {
        var bookingReference: String? = null
        var firstName: String? = null
        var lastName: String? = null
        // Holding documentIssued as Boolean? lets a missing key be detected instead of silently
        // becoming false.
        var documentIssued: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the unknown name has not been consumed, so the name and its value are
                    // both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bookingReference = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bookingReference", "bookingReference", reader)
                // Only firstName may be null or absent; each of the other three branches throws on
                // an explicit null.
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                3 -> documentIssued = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("documentIssued", "documentIssued", reader)
            }
        }
        reader.endObject()
        return ONCEPassenger(
                bookingReference = bookingReference ?: throw Util.missingProperty("bookingReference",
                        "bookingReference", reader),
                firstName = firstName,
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                documentIssued = documentIssued ?: throw Util.missingProperty("documentIssued",
                        "documentIssued", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ONCEPassenger?) {
        if (value == null) {
            // The null check rejects a null value outright; nullable passengers must go through
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingReference")
        stringAdapter.toJson(writer, value.bookingReference)
        writer.name("firstName")
        // A null firstName is passed to the writer, which may drop the key unless serializeNulls
        // is enabled.
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("documentIssued")
        booleanAdapter.toJson(writer, value.documentIssued)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length: 21 characters for "GeneratedJsonAdapter(", 13 for
        // "ONCEPassenger" and 1 for ")".
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ONCEPassenger").append(')')
        }
    }
}
