/*
 * Converts LXCheckInFlight to and from JSON. fromJson walks the object's keys and fills one
 * nullable local per property, then checks the required ones once the object has closed. A null
 * value for a required key throws unexpectedNull as soon as it is read. An absent required key
 * throws missingProperty when the result is built. toJson writes all five keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.swiss.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LXCheckInFlightJsonAdapter(moshi: Moshi) : JsonAdapter<LXCheckInFlight>() {
    private val options = JsonReader.Options.of("checkInPossible", "checkInOpen", "checkInUrl", "departureDate", "flightNumber")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "checkInPossible")
    /**
     * Kept apart from stringAdapter because checkInUrl accepts JSON null and its result is never
     * checked.
     */
    private val checkInUrlAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "checkInUrl")
    /**
     * Used for both departureDate and flightNumber, although it is labelled only with the first
     * name.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "departureDate")

    override fun fromJson(reader: JsonReader): LXCheckInFlight {
        reader.beginObject()
        // Each local starts as null so the code can tell whether its key was seen; the required
        // ones are checked after the loop.
        var checkInPossible: Boolean? = null
        var checkInOpen: Boolean? = null
        var checkInUrl: String? = null
        var departureDate: String? = null
        var flightNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkInPossible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkInPossible", "checkInPossible", reader)
                1 -> checkInOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkInOpen", "checkInOpen", reader)
                // With no null check here, a null checkInUrl and a missing checkInUrl both end up
                // as null in the result.
                2 -> checkInUrl = checkInUrlAdapter.fromJson(reader)
                3 -> departureDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departureDate", "departureDate", reader)
                4 -> flightNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flightNumber", "flightNumber", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> {}
            }
        }
        reader.endObject()

        // For example,
        // {"checkInPossible":true,"checkInOpen":false,"departureDate":"d","flightNumber":"f"}
        // builds a flight whose checkInUrl is null. Leaving out checkInOpen throws missingProperty
        // naming checkInOpen.
        return LXCheckInFlight(
            checkInPossible = checkInPossible
                ?: throw Util.missingProperty("checkInPossible", "checkInPossible", reader),
            checkInOpen = checkInOpen
                ?: throw Util.missingProperty("checkInOpen", "checkInOpen", reader),
            checkInUrl = checkInUrl,
            departureDate = departureDate
                ?: throw Util.missingProperty("departureDate", "departureDate", reader),
            flightNumber = flightNumber
                ?: throw Util.missingProperty("flightNumber", "flightNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LXCheckInFlight?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkInPossible"); booleanAdapter.toJson(writer, value.checkInPossible)
        writer.name("checkInOpen"); booleanAdapter.toJson(writer, value.checkInOpen)
		// The checkInUrl key is written even when the URL is null.
		writer.name("checkInUrl"); checkInUrlAdapter.toJson(writer, value.checkInUrl)
        writer.name("departureDate"); stringAdapter.toJson(writer, value.departureDate)
        writer.name("flightNumber"); stringAdapter.toJson(writer, value.flightNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LXCheckInFlight)"
}
