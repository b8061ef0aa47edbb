/*
 * Converts LhLegacyBooking to and from a JSON object for Moshi. fromJson collects values key by
 * key into locals and builds the booking only after the object closes, so absent required fields
 * are found at the end. toJson writes the four keys in a fixed order, using amdRecordLocator for
 * bookingCode.
 */
package com.ixlelia.lhgroupapp.core.legacy.lh.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LhLegacyBookingJsonAdapter(moshi: Moshi) : JsonAdapter<LhLegacyBooking>() {

    /**
     * Order matters: selectName returns the index of the matching name, which the when branches in
     * fromJson rely on, and returns -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "amdRecordLocator",
        "boardingDate"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName"
    )

    /**
     * Built from the same String request as stringAdapter. Required fields differ only by the null
     * check after reading, while boardingDate keeps a null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "boardingDate"
    )

    override fun fromJson(reader: JsonReader): LhLegacyBooking {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var bookingCode: String? = null
        var boardingDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here. A repeated key simply
                // overwrites the earlier value.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                2 -> bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingCode", "amdRecordLocator", reader)
                3 -> boardingDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, nested objects
                    // included, so extra fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required field never seen in the object throws a missing-property error. boardingDate
        // stays null when it is absent.
        return LhLegacyBooking(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            bookingCode = bookingCode ?: throw Util.missingProperty("bookingCode", "amdRecordLocator", reader),
            boardingDate = boardingDate
        )
    }

    override fun toJson(writer: JsonWriter, booking: LhLegacyBooking?) {
        if (booking == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, booking.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, booking.lastName)
        writer.name("amdRecordLocator")
        stringAdapter.toJson(writer, booking.bookingCode)
        writer.name("boardingDate")
        nullableStringAdapter.toJson(writer, booking.boardingDate)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for the class
        // name and 1 for ")".
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("LhLegacyBooking").append(')')
        return sb.toString()
    }
}
