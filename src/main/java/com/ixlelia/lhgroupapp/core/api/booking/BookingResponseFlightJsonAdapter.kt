/*
 * Reads and writes one booked flight as a JSON object with 24 known keys. fromJson walks the
 * object once, matching each name to its index in options and storing the decoded value in a
 * local; after endObject it builds the flight, turning any still-null required local into a
 * missingProperty error. Nested values go through adapters resolved from the same Moshi instance,
 * several shared between keys of one type. toJson writes all 24 keys in the order of options.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter of [BookingResponseFlight] in the style of Moshi's generated adapters: unknown names are skipped,
 * a required property that is absent or null fails the read.
 */
public class BookingResponseFlightJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingResponseFlight>() {
  /**
   * A name's position here is the index selectName returns and the when below switches on, from 0
   * for "number" to 23 for "amadeusFlightId"; adding, removing or reordering a name must be
   * matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "date", "duration", "departure", "arrival", "airline", "operatingAirline", "wetleaseAirline", "operatingNumber", "transportationInformation", "irreg", "overallStatus", "processStatus", "disclaimer", "previousFlight", "boardingTime", "onBoardWifiUrl", "inflightEntertainmentUrl", "pnrStatus", "passengers", "ixbeRio", "rensaLix", "transfer", "amadeusFlightId")

  /**
   * Shared by the five required text keys number, date, duration, operatingNumber and
   * amadeusFlightId; the last argument only labels Moshi's error messages with the first of them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "number")

  /**
   * Used for both departure and arrival; each caller rejects a null result itself.
   */
  private val bookingResponseEventAdapter: JsonAdapter<BookingResponseEvent?> = moshi.adapter(BookingResponseEvent::class.java, emptySet(), "departure")

  /**
   * Resolves the same type as the wetleaseAirline adapter below; they differ only in that airline
   * and operatingAirline throw on a null result while wetleaseAirline keeps it.
   */
  private val bookingResponseAirlineAdapter: JsonAdapter<BookingResponseAirline?> = moshi.adapter(BookingResponseAirline::class.java, emptySet(), "airline")

  private val nullableBookingResponseAirlineAdapter: JsonAdapter<BookingResponseAirline?> = moshi.adapter(BookingResponseAirline::class.java, emptySet(), "wetleaseAirline")

  private val nullableBookingResponseTransportationInformationAdapter: JsonAdapter<BookingResponseTransportationInformation?> = moshi.adapter(BookingResponseTransportationInformation::class.java, emptySet(), "transportationInformation")

  private val nullableBookingResponseFlightIrregAdapter: JsonAdapter<BookingResponseFlightIrreg?> = moshi.adapter(BookingResponseFlightIrreg::class.java, emptySet(), "irreg")

  /**
   * Shared by the six optional text keys overallStatus, processStatus, boardingTime,
   * onBoardWifiUrl, inflightEntertainmentUrl and pnrStatus; a JSON null stores null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "overallStatus")

  /**
   * Boxed Boolean so that a JSON null for disclaimer comes back as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disclaimer")

  private val nullableBookingResponsePreviousFlightAdapter: JsonAdapter<BookingResponsePreviousFlight?> = moshi.adapter(BookingResponsePreviousFlight::class.java, emptySet(), "previousFlight")

  /**
   * Built from List<BookingResponsePassenger> as a parameterized type so each element goes to the
   * passenger adapter; an empty array gives an empty list, which passes the required check.
   */
  private val listOfBookingResponsePassengerAdapter: JsonAdapter<List<BookingResponsePassenger>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BookingResponsePassenger::class.java), emptySet(), "passengers")

  private val bookingResponseIxbeRioAdapter: JsonAdapter<BookingResponseIxbeRio?> = moshi.adapter(BookingResponseIxbeRio::class.java, emptySet(), "ixbeRio")

  private val nullableOnboardDelightResponseAdapter: JsonAdapter<OnboardDelightResponse?> = moshi.adapter(OnboardDelightResponse::class.java, emptySet(), "rensaLix")

  private val nullableBookingResponseTransferAdapter: JsonAdapter<BookingResponseTransfer?> = moshi.adapter(BookingResponseTransfer::class.java, emptySet(), "transfer")

  /**
   * Capacity 43 is the exact length: 21 characters of "GeneratedJsonAdapter(", 21 of the class
   * name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BookingResponseFlight").append(')') }

  public override fun fromJson(reader: JsonReader): BookingResponseFlight {
    // Each local stays null until its key is read, so for the eleven required properties a null
    // after the loop means the key was absent.
    var number: String? = null
    var date: String? = null
    var duration: String? = null
    var departure: BookingResponseEvent? = null
    var arrival: BookingResponseEvent? = null
    var airline: BookingResponseAirline? = null
    var operatingAirline: BookingResponseAirline? = null
    var wetleaseAirline: BookingResponseAirline? = null
    var operatingNumber: String? = null
    var transportationInformation: BookingResponseTransportationInformation? = null
    var irreg: BookingResponseFlightIrreg? = null
    var overallStatus: String? = null
    var processStatus: String? = null
    var disclaimer: Boolean? = null
    var previousFlight: BookingResponsePreviousFlight? = null
    var boardingTime: String? = null
    var onBoardWifiUrl: String? = null
    var inflightEntertainmentUrl: String? = null
    var pnrStatus: String? = null
    var passengers: List<BookingResponsePassenger>? = null
    var ixbeRio: BookingResponseIxbeRio? = null
    var rensaLix: OnboardDelightResponse? = null
    var transfer: BookingResponseTransfer? = null
    var amadeusFlightId: String? = null
    reader.beginObject()
    // A key that appears twice overwrites its earlier value, since each case assigns without
    // checking.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null on a required key fails at once: {"number": null} throws unexpectedNull
        // naming number before the rest of the object is read.
        0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
        1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        2 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
        3 -> departure = bookingResponseEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departure", "departure", reader)
        4 -> arrival = bookingResponseEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrival", "arrival", reader)
        5 -> airline = bookingResponseAirlineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airline", "airline", reader)
        6 -> operatingAirline = bookingResponseAirlineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatingAirline", "operatingAirline", reader)
        // Optional: an absent key and a JSON null both leave wetleaseAirline null, and the
        // constructor accepts that.
        7 -> wetleaseAirline = nullableBookingResponseAirlineAdapter.fromJson(reader)
        8 -> operatingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatingNumber", "operatingNumber", reader)
        9 -> transportationInformation = nullableBookingResponseTransportationInformationAdapter.fromJson(reader)
        10 -> irreg = nullableBookingResponseFlightIrregAdapter.fromJson(reader)
        11 -> overallStatus = nullableStringAdapter.fromJson(reader)
        12 -> processStatus = nullableStringAdapter.fromJson(reader)
        13 -> disclaimer = nullableBooleanAdapter.fromJson(reader)
        14 -> previousFlight = nullableBookingResponsePreviousFlightAdapter.fromJson(reader)
        15 -> boardingTime = nullableStringAdapter.fromJson(reader)
        16 -> onBoardWifiUrl = nullableStringAdapter.fromJson(reader)
        17 -> inflightEntertainmentUrl = nullableStringAdapter.fromJson(reader)
        18 -> pnrStatus = nullableStringAdapter.fromJson(reader)
        // Passengers must be an array; [] gives an empty list, but null throws here.
        19 -> passengers = listOfBookingResponsePassengerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengers", "passengers", reader)
        20 -> ixbeRio = bookingResponseIxbeRioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ixbeRio", "ixbeRio", reader)
        21 -> rensaLix = nullableOnboardDelightResponseAdapter.fromJson(reader)
        22 -> transfer = nullableBookingResponseTransferAdapter.fromJson(reader)
        23 -> amadeusFlightId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amadeusFlightId", "amadeusFlightId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so skipName consumes it and
          // skipValue then skips the whole value, nested objects and arrays included.
          reader.skipValue()
        }
      }
    }
    // Required checks come after endObject, so a missing key is reported only once the whole
    // object is read; they run in constructor argument order, so with number and date both absent
    // the error names number.
    reader.endObject()
    // Arguments are named, so JSON key order does not matter; each required one ends in an elvis
    // throw.
    return BookingResponseFlight(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        departure = departure ?: throw Util.missingProperty("departure", "departure", reader),
        arrival = arrival ?: throw Util.missingProperty("arrival", "arrival", reader),
        airline = airline ?: throw Util.missingProperty("airline", "airline", reader),
        operatingAirline = operatingAirline ?: throw Util.missingProperty("operatingAirline", "operatingAirline", reader),
        wetleaseAirline = wetleaseAirline,
        operatingNumber = operatingNumber ?: throw Util.missingProperty("operatingNumber", "operatingNumber", reader),
        transportationInformation = transportationInformation,
        irreg = irreg,
        overallStatus = overallStatus,
        processStatus = processStatus,
        disclaimer = disclaimer,
        previousFlight = previousFlight,
        boardingTime = boardingTime,
        onBoardWifiUrl = onBoardWifiUrl,
        inflightEntertainmentUrl = inflightEntertainmentUrl,
        pnrStatus = pnrStatus,
        passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader),
        ixbeRio = ixbeRio ?: throw Util.missingProperty("ixbeRio", "ixbeRio", reader),
        rensaLix = rensaLix,
        transfer = transfer,
        amadeusFlightId = amadeusFlightId ?: throw Util.missingProperty("amadeusFlightId", "amadeusFlightId", reader),
    )
  }

  /**
   * Writes every key in the order of options; required values go through the adapters without the
   * nullable prefix, optional ones through the nullable ones, and a null optional key appears in
   * the output only if the writer serializes nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: BookingResponseFlight?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("departure")
    bookingResponseEventAdapter.toJson(writer, value_.departure)
    writer.name("arrival")
    bookingResponseEventAdapter.toJson(writer, value_.arrival)
    writer.name("airline")
    bookingResponseAirlineAdapter.toJson(writer, value_.airline)
    writer.name("operatingAirline")
    bookingResponseAirlineAdapter.toJson(writer, value_.operatingAirline)
    writer.name("wetleaseAirline")
    nullableBookingResponseAirlineAdapter.toJson(writer, value_.wetleaseAirline)
    writer.name("operatingNumber")
    stringAdapter.toJson(writer, value_.operatingNumber)
    writer.name("transportationInformation")
    nullableBookingResponseTransportationInformationAdapter.toJson(writer, value_.transportationInformation)
    writer.name("irreg")
    nullableBookingResponseFlightIrregAdapter.toJson(writer, value_.irreg)
    writer.name("overallStatus")
    nullableStringAdapter.toJson(writer, value_.overallStatus)
    writer.name("processStatus")
    nullableStringAdapter.toJson(writer, value_.processStatus)
    writer.name("disclaimer")
    nullableBooleanAdapter.toJson(writer, value_.disclaimer)
    writer.name("previousFlight")
    nullableBookingResponsePreviousFlightAdapter.toJson(writer, value_.previousFlight)
    writer.name("boardingTime")
    nullableStringAdapter.toJson(writer, value_.boardingTime)
    writer.name("onBoardWifiUrl")
    nullableStringAdapter.toJson(writer, value_.onBoardWifiUrl)
    writer.name("inflightEntertainmentUrl")
    nullableStringAdapter.toJson(writer, value_.inflightEntertainmentUrl)
    writer.name("pnrStatus")
    nullableStringAdapter.toJson(writer, value_.pnrStatus)
    writer.name("passengers")
    listOfBookingResponsePassengerAdapter.toJson(writer, value_.passengers)
    writer.name("ixbeRio")
    bookingResponseIxbeRioAdapter.toJson(writer, value_.ixbeRio)
    writer.name("rensaLix")
    nullableOnboardDelightResponseAdapter.toJson(writer, value_.rensaLix)
    writer.name("transfer")
    nullableBookingResponseTransferAdapter.toJson(writer, value_.transfer)
    writer.name("amadeusFlightId")
    stringAdapter.toJson(writer, value_.amadeusFlightId)
    writer.endObject()
  }
}
