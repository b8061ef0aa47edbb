/*
 * Converts FlightStatusEvent to and from JSON using Moshi. The constructor gets the nested
 * adapters once. fromJson gathers each known key into a local variable and builds the event when
 * the object ends. The airport and scheduledTime keys are required and must not be null, while the
 * other five fields are optional. toJson writes all seven keys in one fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UnusedImport"
)
public class FlightStatusEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FlightStatusEvent>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson: for example, "gate" gives 4 and "status" gives 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "airport",
        "scheduledTime",
        "bestTime",
        "terminal",
        "gate",
        "remoteGate",
        "status",
    )

    private val flightStatusAirportAdapter: JsonAdapter<FlightStatusAirport> =
        moshi.adapter(FlightStatusAirport::class.java,
            emptySet(), "flightStatusAirport")

    private val scheduledTimeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            emptySet(), "scheduledTime")

    /**
     * One adapter serves all five optional string fields, and its nullable type lets a JSON null
     * be stored without error.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(), "bestTime")

    public override fun fromJson(reader: JsonReader): FlightStatusEvent {
        var flightStatusAirport: FlightStatusAirport? = null
        var scheduledTime: String? = null
        var bestTime: String? = null
        var terminal: String? = null
        var gate: String? = null
        var remoteGate: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its last value wins, because every branch simply overwrites its
            // local variable.
            when (reader.selectName(options)) {
                // An explicit null for airport or scheduledTime fails at once with unexpectedNull,
                // while an absent key is only caught after endObject.
                0 -> flightStatusAirport =
                    flightStatusAirportAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("flightStatusAirport", "airport", reader)
                1 -> scheduledTime = scheduledTimeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("scheduledTime", "scheduledTime", reader)
                2 -> bestTime = stringAdapter.fromJson(reader)
                3 -> terminal = stringAdapter.fromJson(reader)
                4 -> gate = stringAdapter.fromJson(reader)
                5 -> remoteGate = stringAdapter.fromJson(reader)
                6 -> status = stringAdapter.fromJson(reader)
                -1 -> {
                    // 알 수 없는 이름, 스킵 후 값 진행
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only here: {"scheduledTime":"x"} reaches this point and then
        // throws missingProperty for airport.
        reader.endObject()
        return FlightStatusEvent(
            flightStatusAirport = flightStatusAirport ?: throw
            Util.missingProperty("flightStatusAirport", "airport", reader),
            scheduledTime = scheduledTime ?: throw
            Util.missingProperty("scheduledTime", "scheduledTime", reader),
            bestTime = bestTime,
            terminal = terminal,
            gate = gate,
            remoteGate = remoteGate,
            status = status
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FlightStatusEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, whatever the order they were
        // read in.
        writer.beginObject()
        writer.name("airport")
        flightStatusAirportAdapter.toJson(writer, value_.flightStatusAirport)
        writer.name("scheduledTime")
        scheduledTimeAdapter.toJson(writer, value_.scheduledTime)
        writer.name("bestTime")
        stringAdapter.toJson(writer, value_.bestTime)
        writer.name("terminal")
        stringAdapter.toJson(writer, value_.terminal)
        writer.name("gate")
        stringAdapter.toJson(writer, value_.gate)
        writer.name("remoteGate")
        stringAdapter.toJson(writer, value_.remoteGate)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * The capacity of 39 is exactly the length of "GeneratedJsonAdapter(" (21) plus
     * "FlightStatusEvent" (17) plus ")" (1).
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FlightStatusEvent").append(')')
    }
}
