/*
 * Converts BookingResponsePassenger to and from JSON with Moshi. The constructor builds the field
 * adapters once, and both directions reuse them. fromJson reads each key into a local nullable
 * variable and skips unknown keys. After the object closes, it checks the three required fields
 * and builds the passenger. toJson writes all thirteen keys in one fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookingResponsePassengerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingResponsePassenger>() {
  /**
   * The index of each name is the number that selectName returns, so this order must match the
   * branches 0 to 12 in fromJson; reordering one side alone would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "firstName", "lastName",
      "ticketNumber", "seat", "didCheckIn", "bagTags", "boardingGroup", "mbpPrintChannel",
      "membershipStatus", "bookingClass", "upgradeBookingClass", "membershipStatusForFlight")

  /**
   * Seven nullable text fields share this adapter. The last argument names the field used in error
   * messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * This is the same String lookup as above, and only firstName and lastName use it; their
   * non-null rule comes from the throw checks in fromJson, not from this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "didCheckIn")

  /**
   * The element type BookingResponseBaggage must be built as a parameterized List type, because a
   * plain List class would lose the element type.
   */
  private val bagTagsAdapter: JsonAdapter<List<BookingResponseBaggage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingResponseBaggage::class.java),
      emptySet(), "bagTags")

  /**
   * Both bookingClass and upgradeBookingClass are read and written through this one adapter.
   */
  private val bookingClassAdapter: JsonAdapter<BookingResponseBookingClass?> =
      moshi.adapter(BookingResponseBookingClass::class.java, emptySet(), "bookingClass")

  override fun fromJson(reader: JsonReader): BookingResponsePassenger {
    // Every field starts as null, so after the loop a null required field means its key never
    // appeared.
    var title: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var ticketNumber: String? = null
    var seat: String? = null
    var didCheckIn: Boolean? = null
    var bagTags: List<BookingResponseBaggage>? = null
    var boardingGroup: String? = null
    var mbpPrintChannel: String? = null
    var membershipStatus: String? = null
    var bookingClass: BookingResponseBookingClass? = null
    var upgradeBookingClass: BookingResponseBookingClass? = null
    var membershipStatusForFlight: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null raises unexpectedNull here, while a missing key is caught later by
        // missingProperty; for example, {"firstName":null} fails at this line and {} fails when
        // the object is built.
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        3 -> ticketNumber = nullableStringAdapter.fromJson(reader)
        4 -> seat = nullableStringAdapter.fromJson(reader)
        5 -> didCheckIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("didCheckIn",
            "didCheckIn", reader)
        6 -> bagTags = bagTagsAdapter.fromJson(reader)
        7 -> boardingGroup = nullableStringAdapter.fromJson(reader)
        8 -> mbpPrintChannel = nullableStringAdapter.fromJson(reader)
        9 -> membershipStatus = nullableStringAdapter.fromJson(reader)
        10 -> bookingClass = bookingClassAdapter.fromJson(reader)
        11 -> upgradeBookingClass = bookingClassAdapter.fromJson(reader)
        12 -> membershipStatusForFlight = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key must be skipped as well as its name, or the next loop pass
          // would read that value as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked in order here, so an object with no firstName reports
    // firstName even if lastName is missing too.
    return BookingResponsePassenger(
        title = title,
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        ticketNumber = ticketNumber,
        seat = seat,
        didCheckIn = didCheckIn ?: throw Util.missingProperty("didCheckIn", "didCheckIn", reader),
        bagTags = bagTags,
        boardingGroup = boardingGroup,
        mbpPrintChannel = mbpPrintChannel,
        membershipStatus = membershipStatus,
        bookingClass = bookingClass,
        upgradeBookingClass = upgradeBookingClass,
        membershipStatusForFlight = membershipStatusForFlight
        )
  }

  override fun toJson(writer: JsonWriter, value_: BookingResponsePassenger?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as the options list.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("ticketNumber")
    nullableStringAdapter.toJson(writer, value_.ticketNumber)
    writer.name("seat")
    nullableStringAdapter.toJson(writer, value_.seat)
    writer.name("didCheckIn")
    booleanAdapter.toJson(writer, value_.didCheckIn)
    writer.name("bagTags")
    bagTagsAdapter.toJson(writer, value_.bagTags)
    writer.name("boardingGroup")
    nullableStringAdapter.toJson(writer, value_.boardingGroup)
    writer.name("mbpPrintChannel")
    nullableStringAdapter.toJson(writer, value_.mbpPrintChannel)
    writer.name("membershipStatus")
    nullableStringAdapter.toJson(writer, value_.membershipStatus)
    writer.name("bookingClass")
    bookingClassAdapter.toJson(writer, value_.bookingClass)
    writer.name("upgradeBookingClass")
    bookingClassAdapter.toJson(writer, value_.upgradeBookingClass)
    writer.name("membershipStatusForFlight")
    nullableStringAdapter.toJson(writer, value_.membershipStatusForFlight)
    writer.endObject()
  }

  /**
   * The capacity of 46 is exactly the result length: 21 characters for "GeneratedJsonAdapter(", 24
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(46)
      .append("GeneratedJsonAdapter(").append("BookingResponsePassenger").append(')')
      .toString()
}
