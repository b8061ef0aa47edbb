/*
 * Reads and writes CommonCheckInRequest JSON with Moshi. It matches the four keys through a
 * prebuilt Options table and hands each value to one shared String adapter. fromJson fills
 * nullable locals while it scans the object in any key order, and it builds the request only once
 * all four values are set. toJson writes the four keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.checkin.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

class CommonCheckInRequestJsonAdapter(moshi: Moshi): JsonAdapter<CommonCheckInRequest>() {
    /**
     * The key order here sets the index that selectName returns: 0 bookingCode, 1 firstName, 2
     * lastName, 3 locale.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingCode", "firstName", "lastName", "locale")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "bookingCode")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CommonCheckInRequest {
        // Each local stays null until its key appears, and a repeated key overwrites the earlier
        // value.
        var bookingCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var locale: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so both the name and the value are
            // skipped and unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull instead of being
                    // stored, so a null value and an absent key are reported differently.
                    bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingCode",
                        "bookingCode", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "firstName", reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "lastName", reader)
                }
                3 -> {
                    locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
                        "locale", reader)
                }
            }
        }
        reader.endObject()
        // Any key absent from the object raises missingProperty here; for example,
        // {"bookingCode":"X","firstName":"A","lastName":"B"} fails on locale.
        return CommonCheckInRequest(bookingCode ?: throw Util.missingProperty("bookingCode",
            "bookingCode", reader), firstName ?: throw Util.missingProperty("firstName", "firstName",
            reader), lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            locale ?: throw Util.missingProperty("locale", "locale", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CommonCheckInRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingCode")
        this.stringAdapter.toJson(writer, value_.bookingCode)
        writer.name("firstName")
        this.stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        this.stringAdapter.toJson(writer, value_.lastName)
        writer.name("locale")
        this.stringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }

    override fun toString(): String {
        // The 42 is only the builder's initial capacity; the result is always
        // "GeneratedJsonAdapter(CommonCheckInResponse)" with this class's type name, i.e.
        // "GeneratedJsonAdapter(CommonCheckInRequest)".
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("CommonCheckInRequest")
            .append(')').toString()
    }
}
