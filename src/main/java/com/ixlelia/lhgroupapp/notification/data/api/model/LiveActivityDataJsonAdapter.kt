/*
 * Converts between JSON objects and LiveActivityData using a Moshi JsonReader and JsonWriter.
 * Reading walks the object key by key and matches each key against a fixed option table. It
 * decodes the value with one of three delegate adapters and holds it in a local. Only after the
 * object is closed are the required values checked and the data class built. Writing emits all
 * eighteen keys in the option table's order, using the delegates fetched once at construction.
 */
package com.ixlelia.lhgroupapp.notification.data.api.model

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiveActivityDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveActivityData>() {
  /**
   * A name's position in this list is the index selectName returns, so the order must match the
   * when branches in fromJson. For example, "gate" is index 7 and lands in branch 7. Names not in
   * the list give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seat",
      "boardingGroup", "firstName", "lastName", "pnr", "flightStatus", "terminal", "gate",
      "operatingFlightNumber", "departureAirport", "arrivalAirport", "bestDepartureTime",
      "scheduledDepartureTime", "bestArrivalTime", "boardingTime", "travelStatus", "legNumber",
      "nextFlight")

  /**
   * One String adapter serves all twelve required fields. The field name argument only feeds
   * Moshi's error reporting, so passing "seat" does not tie the adapter to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "seat")

  /**
   * This is the same String type, but the declared result is nullable, so a JSON null for the five
   * optional string keys is stored instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bestDepartureTime")

  private val nextFlightAdapter: JsonAdapter<NextFlight?> = moshi.adapter(NextFlight::class.java,
      emptySet(), "nextFlight")

  /**
   * Locals start null so that, after the loop, null means the key was never seen. A required key
   * holding an explicit null fails at once with unexpectedNull, while a required key that never
   * appears fails after the loop with missingProperty.
   */
  override fun fromJson(reader: JsonReader): LiveActivityData {
    var seat: String? = null
    var boardingGroup: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var pnr: String? = null
    var flightStatus: String? = null
    var terminal: String? = null
    var gate: String? = null
    var operatingFlightNumber: String? = null
    var departureAirport: String? = null
    var arrivalAirport: String? = null
    var bestDepartureTime: String? = null
    var scheduledDepartureTime: String? = null
    var bestArrivalTime: String? = null
    var boardingTime: String? = null
    var travelStatus: String? = null
    var legNumber: String? = null
    var nextFlight: NextFlight? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // The declared type is String, but fromJson can still return null for a JSON null, hence
          // the check. {"seat":null} throws here before any later key is read.
          seat = stringAdapter.fromJson(reader)
          if (seat == null) {
            throw Util.unexpectedNull("seat", "seat", reader)
          }
        }
        1 -> {
          boardingGroup = stringAdapter.fromJson(reader)
          if (boardingGroup == null) {
            throw Util.unexpectedNull("boardingGroup", "boardingGroup", reader)
          }
        }
        2 -> {
          firstName = stringAdapter.fromJson(reader)
          if (firstName == null) {
            throw Util.unexpectedNull("firstName", "firstName", reader)
          }
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader)
          if (lastName == null) {
            throw Util.unexpectedNull("lastName", "lastName", reader)
          }
        }
        4 -> {
          pnr = stringAdapter.fromJson(reader)
          if (pnr == null) {
            throw Util.unexpectedNull("pnr", "pnr", reader)
          }
        }
        5 -> {
          flightStatus = stringAdapter.fromJson(reader)
          if (flightStatus == null) {
            throw Util.unexpectedNull("flightStatus", "flightStatus", reader)
          }
        }
        6 -> {
          terminal = stringAdapter.fromJson(reader)
          if (terminal == null) {
            throw Util.unexpectedNull("terminal", "terminal", reader)
          }
        }
        7 -> {
          gate = stringAdapter.fromJson(reader)
          if (gate == null) {
            throw Util.unexpectedNull("gate", "gate", reader)
          }
        }
        8 -> {
          operatingFlightNumber = stringAdapter.fromJson(reader)
          if (operatingFlightNumber == null) {
            throw Util.unexpectedNull("operatingFlightNumber", "operatingFlightNumber", reader)
          }
        }
        9 -> {
          departureAirport = stringAdapter.fromJson(reader)
          if (departureAirport == null) {
            throw Util.unexpectedNull("departureAirport", "departureAirport", reader)
          }
        }
        10 -> {
          arrivalAirport = stringAdapter.fromJson(reader)
          if (arrivalAirport == null) {
            throw Util.unexpectedNull("arrivalAirport", "arrivalAirport", reader)
          }
        }
        // For optional strings, absent and null both leave the local null, and no check follows.
        11 -> bestDepartureTime = nullableStringAdapter.fromJson(reader)
        12 -> scheduledDepartureTime = nullableStringAdapter.fromJson(reader)
        13 -> bestArrivalTime = nullableStringAdapter.fromJson(reader)
        14 -> boardingTime = nullableStringAdapter.fromJson(reader)
        15 -> {
          travelStatus = stringAdapter.fromJson(reader)
          if (travelStatus == null) {
            throw Util.unexpectedNull("travelStatus", "travelStatus", reader)
          }
        }
        16 -> legNumber = nullableStringAdapter.fromJson(reader)
        // The nested value is stored as the delegate returns it, null included.
        17 -> nextFlight = nextFlightAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed so the reader stays positioned on the next
          // key, and an unknown key never fails the read.
          reader.skipValue()
        }
      }
      }
    // The whole object is consumed before validation, so a missing key is reported only after
    // every present key has been decoded.
    reader.endObject()
    // The checks run in declaration order and stop at the first failure, so for {} the error names
    // seat even though every required key is missing.
    if (seat == null) {
      throw Util.missingProperty("seat", "seat", reader)
    }
    if (boardingGroup == null) {
      throw Util.missingProperty("boardingGroup", "boardingGroup", reader)
    }
    if (firstName == null) {
      throw Util.missingProperty("firstName", "firstName", reader)
    }
    if (lastName == null) {
      throw Util.missingProperty("lastName", "lastName", reader)
    }
    if (pnr == null) {
      throw Util.missingProperty("pnr", "pnr", reader)
    }
    if (flightStatus == null) {
      throw Util.missingProperty("flightStatus", "flightStatus", reader)
    }
    if (terminal == null) {
      throw Util.missingProperty("terminal", "terminal", reader)
    }
    if (gate == null) {
      throw Util.missingProperty("gate", "gate", reader)
    }
    if (operatingFlightNumber == null) {
      throw Util.missingProperty("operatingFlightNumber", "operatingFlightNumber", reader)
    }
    if (departureAirport == null) {
      throw Util.missingProperty("departureAirport", "departureAirport", reader)
    }
    if (arrivalAirport == null) {
      throw Util.missingProperty("arrivalAirport", "arrivalAirport", reader)
    }
    if (travelStatus == null) {
      throw Util.missingProperty("travelStatus", "travelStatus", reader)
    }
    // Each required local has passed its null check, so Kotlin smart-casts it to String for the
    // non-null parameters. Optional locals pass through unchanged.
    return LiveActivityData(
        seat = seat,
        boardingGroup = boardingGroup,
        firstName = firstName,
        lastName = lastName,
        pnr = pnr,
        flightStatus = flightStatus,
        terminal = terminal,
        gate = gate,
        operatingFlightNumber = operatingFlightNumber,
        departureAirport = departureAirport,
        arrivalAirport = arrivalAirport,
        bestDepartureTime = bestDepartureTime,
        scheduledDepartureTime = scheduledDepartureTime,
        bestArrivalTime = bestArrivalTime,
        boardingTime = boardingTime,
        travelStatus = travelStatus,
        legNumber = legNumber,
        nextFlight = nextFlight)
  }

  /**
   * Every property is written, whether required or not. Unknown keys skipped by fromJson are not
   * carried back out.
   */
  override fun toJson(writer: JsonWriter, value_: LiveActivityData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seat")
    stringAdapter.toJson(writer, value_.seat)
    writer.name("boardingGroup")
    stringAdapter.toJson(writer, value_.boardingGroup)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("pnr")
    stringAdapter.toJson(writer, value_.pnr)
    writer.name("flightStatus")
    stringAdapter.toJson(writer, value_.flightStatus)
    writer.name("terminal")
    stringAdapter.toJson(writer, value_.terminal)
    writer.name("gate")
    stringAdapter.toJson(writer, value_.gate)
    writer.name("operatingFlightNumber")
    stringAdapter.toJson(writer, value_.operatingFlightNumber)
    writer.name("departureAirport")
    stringAdapter.toJson(writer, value_.departureAirport)
    writer.name("arrivalAirport")
    stringAdapter.toJson(writer, value_.arrivalAirport)
    writer.name("bestDepartureTime")
    // A null optional value goes to the writer as a JSON null. Whether the key then appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.bestDepartureTime)
    writer.name("scheduledDepartureTime")
    nullableStringAdapter.toJson(writer, value_.scheduledDepartureTime)
    writer.name("bestArrivalTime")
    nullableStringAdapter.toJson(writer, value_.bestArrivalTime)
    writer.name("boardingTime")
    nullableStringAdapter.toJson(writer, value_.boardingTime)
    writer.name("travelStatus")
    stringAdapter.toJson(writer, value_.travelStatus)
    writer.name("legNumber")
    nullableStringAdapter.toJson(writer, value_.legNumber)
    writer.name("nextFlight")
    nextFlightAdapter.toJson(writer, value_.nextFlight)
    writer.endObject()
  }

  /**
   * The capacity of 38 is the exact length of the result: 21 characters for the prefix and its
   * opening parenthesis, 16 for LiveActivityData and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LiveActivityData").append(')')
  }
}
