/*
 * Converts a flight status flight between JSON objects and FlightStatusFlight values using Moshi's
 * streaming reader and writer. fromJson walks the object key by key and hands each recognised
 * value to a nested adapter. It collects each result in a nullable local, then checks the seven
 * required properties and builds the value. toJson writes all eighteen keys back under the same
 * names. The options table, the when branches and the names written in toJson must stay in step,
 * because a key's position in the table decides which branch handles it.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FlightStatusFlightJsonAdapter(moshi: Moshi) : JsonAdapter<FlightStatusFlight>() {
    /**
     * JSON key names in the order selectName indexes them, so "marketingAirline" is 0 and
     * "inflightEntertainmentUrl" is 17. "irregEvent" at 10 is the key that fills irregularStatus.
     * Inserting a name shifts every later index, so the when branches must be renumbered with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("marketingAirline",
        "operatingAirline", "wetleaseAirline", "departure", "arrival", "marketingNumber",
        "operatingNumber", "date", "duration", "overallStatus", "irregEvent", "disclaimer",
        "processStatus", "transportationInformation", "boardingTime", "previousFlight",
        "onBoardWifiUrl", "inflightEntertainmentUrl")
    /**
     * Serves both marketingAirline and operatingAirline; non-null results are enforced by the
     * throw at each call site, not by the adapter.
     */
    private val marketingAirlineAdapter: JsonAdapter<FlightStatusAirline> =
        moshi.adapter(FlightStatusAirline::class.java, emptySet(), "flightStatusAirline")
    /**
     * Same FlightStatusAirline type as marketingAirlineAdapter but kept as its own instance; its
     * result is stored without a null check, so wetleaseAirline may stay null.
     */
    private val wetleaseAirlineAdapter: JsonAdapter<FlightStatusAirline> =
        moshi.adapter(FlightStatusAirline::class.java, emptySet(), "flightStatusWetleaseAirline")
    /**
     * Shared by departure and arrival, both of which are required.
     */
    private val flightStatusEventAdapter: JsonAdapter<FlightStatusEvent> =
        moshi.adapter(FlightStatusEvent::class.java, emptySet(), "flightStatusDeparture")
    /**
     * Used only for the three required strings, marketingNumber, operatingNumber and date, whose
     * null results are turned into errors where they are read.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "number")
    /**
     * Same String type as stringAdapter, but its results are stored as they are, so the six
     * optional strings may be null.
     */
    private val optionalStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "duration")
    private val irregularStatusAdapter: JsonAdapter<FlightStatusIrregularStatus> =
        moshi.adapter(FlightStatusIrregularStatus::class.java, emptySet(), "irregularStatus")
    /**
     * The boxed Boolean type is requested so that the result can be null, both when the key is
     * absent and when its value is JSON null.
     */
    private val disclaimerAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disclaimer")
    private val transportationInformationAdapter:
            JsonAdapter<FlightStatusTransportationInformation> =
        moshi.adapter(FlightStatusTransportationInformation::class.java, emptySet(),
            "transportationInformation")
    private val previousFlightAdapter: JsonAdapter<FlightStatusResponsePreviousFlight> =
        moshi.adapter(FlightStatusResponsePreviousFlight::class.java, emptySet(), "previousFlight")

    /**
     * Every property starts as null so that after the loop null means the key was absent; keys may
     * arrive in any order.
     */
    override fun fromJson(reader: JsonReader): FlightStatusFlight {
        var marketingAirline: FlightStatusAirline? = null
        var operatingAirline: FlightStatusAirline? = null
        var wetleaseAirline: FlightStatusAirline? = null
        var departure: FlightStatusEvent? = null
        var arrival: FlightStatusEvent? = null
        var marketingNumber: String? = null
        var operatingNumber: String? = null
        var date: String? = null
        var duration: String? = null
        var overallStatus: String? = null
        var irregularStatus: FlightStatusIrregularStatus? = null
        var disclaimer: Boolean? = null
        var processStatus: String? = null
        var transportationInformation: FlightStatusTransportationInformation? = null
        var boardingTime: String? = null
        var previousFlight: FlightStatusResponsePreviousFlight? = null
        var onBoardWifiUrl: String? = null
        var inflightEntertainmentUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails here at once, before the
                // rest of the object is read.
                0 -> marketingAirline = marketingAirlineAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("flightStatusAirline", "marketingAirline", reader)
                // Operating airline reuses the marketing airline's adapter.
                1 -> operatingAirline = marketingAirlineAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("flightStatusOperatingAirline", "operatingAirline", reader)
                // Optional: a JSON null is stored as null without error.
                2 -> wetleaseAirline = wetleaseAirlineAdapter.fromJson(reader)
                3 -> departure = flightStatusEventAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("flightStatusDeparture", "departure", reader)
                4 -> arrival = flightStatusEventAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("flightStatusArrival", "arrival", reader)
                // The Kotlin property is named number while the JSON key is "marketingNumber", so
                // the two names in the error differ.
                5 -> marketingNumber = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("number", "marketingNumber", reader)
                6 -> operatingNumber = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("operatingNumber", "operatingNumber", reader)
                7 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                    reader)
                // A JSON null is kept for optional strings. If a key repeats, the last value wins,
                // even when that value is null.
                8 -> duration = optionalStringAdapter.fromJson(reader)
                9 -> overallStatus = optionalStringAdapter.fromJson(reader)
                10 -> irregularStatus = irregularStatusAdapter.fromJson(reader)
                11 -> disclaimer = disclaimerAdapter.fromJson(reader)
                12 -> processStatus = optionalStringAdapter.fromJson(reader)
                13 -> transportationInformation = transportationInformationAdapter.fromJson(reader)
                14 -> boardingTime = optionalStringAdapter.fromJson(reader)
                15 -> previousFlight = previousFlightAdapter.fromJson(reader)
                16 -> onBoardWifiUrl = optionalStringAdapter.fromJson(reader)
                17 -> inflightEntertainmentUrl = optionalStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Absence can only be known once the loop has seen every key, so the required checks
        // follow the end of the object.
        reader.endObject()
        // Checks run in this fixed order, so when several required keys are absent only the first
        // is reported. For example, a missing marketingAirline is reported before a missing date.
        if (marketingAirline == null) {
            throw Util.missingProperty("flightStatusAirline", "marketingAirline", reader)
        }
        if (operatingAirline == null) {
            throw Util.missingProperty("flightStatusOperatingAirline", "operatingAirline", reader)
        }
        if (departure == null) {
            throw Util.missingProperty("flightStatusDeparture", "departure", reader)
        }
        if (arrival == null) {
            throw Util.missingProperty("flightStatusArrival", "arrival", reader)
        }
        if (marketingNumber == null) {
            throw Util.missingProperty("number", "marketingNumber", reader)
        }
        if (operatingNumber == null) {
            throw Util.missingProperty("operatingNumber", "operatingNumber", reader)
        }
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }
        // Arguments go by position, so their order must follow the FlightStatusFlight
        // constructor's parameter order. The checks above make the required ones smart-cast to
        // non-null here.
        return FlightStatusFlight(
            marketingAirline,
            operatingAirline,
            wetleaseAirline,
            departure,
            arrival,
            marketingNumber,
            operatingNumber,
            date,
            duration,
            overallStatus,
            irregularStatus,
            disclaimer,
            processStatus,
            transportationInformation,
            boardingTime,
            previousFlight,
            onBoardWifiUrl,
            inflightEntertainmentUrl
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: FlightStatusFlight?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key written matches its options entry, so output read back with fromJson lands in
        // the same properties.
        writer.name("marketingAirline")
        marketingAirlineAdapter.toJson(writer, value_.flightStatusAirline)
        writer.name("operatingAirline")
        marketingAirlineAdapter.toJson(writer, value_.flightStatusOperatingAirline)
        // Optional properties are written even when null: null is handed to their adapter, so
        // whether the key appears depends on how the writer treats null members.
        writer.name("wetleaseAirline")
        wetleaseAirlineAdapter.toJson(writer, value_.flightStatusWetleaseAirline)
        writer.name("departure")
        flightStatusEventAdapter.toJson(writer, value_.flightStatusDeparture)
        writer.name("arrival")
        flightStatusEventAdapter.toJson(writer, value_.flightStatusArrival)
        writer.name("marketingNumber")
        stringAdapter.toJson(writer, value_.number)
        writer.name("operatingNumber")
        stringAdapter.toJson(writer, value_.operatingNumber)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("duration")
        optionalStringAdapter.toJson(writer, value_.duration)
        writer.name("overallStatus")
        optionalStringAdapter.toJson(writer, value_.overallStatus)
        // irregularStatus goes out under "irregEvent", the same key fromJson reads at index 10.
        writer.name("irregEvent")
        irregularStatusAdapter.toJson(writer, value_.irregularStatus)
        writer.name("disclaimer")
        disclaimerAdapter.toJson(writer, value_.disclaimer)
        writer.name("processStatus")
        optionalStringAdapter.toJson(writer, value_.processStatus)
        writer.name("transportationInformation")
        transportationInformationAdapter.toJson(writer, value_.transportationInformation)
        writer.name("boardingTime")
        optionalStringAdapter.toJson(writer, value_.boardingTime)
        writer.name("previousFlight")
        previousFlightAdapter.toJson(writer, value_.previousFlight)
        writer.name("onBoardWifiUrl")
        optionalStringAdapter.toJson(writer, value_.onBoardWifiUrl)
        writer.name("inflightEntertainmentUrl")
        optionalStringAdapter.toJson(writer, value_.inflightEntertainmentUrl)
        writer.endObject()
    }

    /**
     * Capacity 40 is exactly the text's length: 21 characters for "GeneratedJsonAdapter(", 18 for
     * "FlightStatusFlight" and 1 for ")".
     */
    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("FlightStatusFlight").append(')').toString()
}
