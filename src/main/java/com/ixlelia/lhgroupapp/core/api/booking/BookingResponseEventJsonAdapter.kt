/*
 * Converts JSON objects to BookingResponseEvent and back with Moshi; airport and scheduledTime are
 * required and the four other strings are optional. fromJson collects values into locals while
 * scanning the object, checks the required pair after the closing brace and then calls the primary
 * constructor. No property has a default, so no mask or reflection is needed. toJson writes all
 * six names in declaration order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class BookingResponseEventJsonAdapter(moshi: Moshi) : JsonAdapter<BookingResponseEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("airport",
    "scheduledTime",
    "bestTime",
    "terminal",
    "gate",
    "status")

    /**
     * Hands the nested airport object to whichever adapter Moshi resolves for
     * BookingResponseAirport.
     */
    private val bookingResponseAirportAdapter: JsonAdapter<BookingResponseAirport?> = moshi.adapter<BookingResponseAirport?>(BookingResponseAirport::class.java, emptySet(), "airport")

    /**
     * Differs from nullableStringAdapter only in how fromJson treats its result: scheduledTime's
     * value is null-checked, while the optional strings' values are not.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "scheduledTime")

    /**
     * Shared by bestTime, terminal, gate and status.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "bestTime")

    public override fun toString(): String {
        val result: String = StringBuilder(42).append("GeneratedJsonAdapter(").append("BookingResponseEvent").append(')').toString()
        return result
    }

    /**
     * Unknown names are skipped, and a repeated name keeps its last value. A JSON null for airport
     * or scheduledTime, or the absence of either, raises Moshi's data exception. The optional
     * strings stay null when they are absent or null.
     */
    public override fun fromJson(reader: JsonReader): BookingResponseEvent {
        var airport: BookingResponseAirport? = null
        var scheduledTime: String? = null
        var bestTime: String? = null
        var terminal: String? = null
        var gate: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    airport = this.bookingResponseAirportAdapter.fromJson(reader)
                    if (airport == null) {
                        throw Util.unexpectedNull("airport", "airport", reader)
                    }
                }
                1 -> {
                    scheduledTime = this.stringAdapter.fromJson(reader)
                    if (scheduledTime == null) {
                        throw Util.unexpectedNull("scheduledTime", "scheduledTime", reader)
                    }
                }
                2 -> {
                    // An explicit null and an absent bestTime give the same result, so the
                    // resulting object cannot tell the two apart.
                    bestTime = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    terminal = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    gate = this.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"scheduledTime":"T"} gets through the loop but fails here, with airport
        // reported as missing.
        if (airport == null) {
            throw Util.missingProperty("airport", "airport", reader)
        }
        if (scheduledTime == null) {
            throw Util.missingProperty("scheduledTime", "scheduledTime", reader)
        }
        return BookingResponseEvent(airport, scheduledTime, bestTime, terminal, gate, status)
    }

    /**
     * Optional strings are written as null when unset; the writer's serializeNulls setting decides
     * whether those names appear in the output.
     */
    public override fun toJson(writer: JsonWriter, value_: BookingResponseEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("airport")
        this.bookingResponseAirportAdapter.toJson(writer, value_.airport)
        writer.name("scheduledTime")
        this.stringAdapter.toJson(writer, value_.scheduledTime)
        writer.name("bestTime")
        this.nullableStringAdapter.toJson(writer, value_.bestTime)
        writer.name("terminal")
        this.nullableStringAdapter.toJson(writer, value_.terminal)
        writer.name("gate")
        this.nullableStringAdapter.toJson(writer, value_.gate)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
