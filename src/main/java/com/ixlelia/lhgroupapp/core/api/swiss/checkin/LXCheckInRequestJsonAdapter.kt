/*
 * Converts LXCheckInRequest to and from JSON, mapping bookingCode and transactionId onto the pnr
 * and tid properties. All three fields are required strings, read and written through one shared
 * String adapter. fromJson skips unknown keys and throws on null or missing values. Each error
 * names both the property and its JSON key.
 */
package com.ixlelia.lhgroupapp.core.api.swiss.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LXCheckInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LXCheckInRequest>() {
    /**
     * The order of names sets the indices matched in fromJson: 0 is bookingCode, 1 is
     * transactionId and 2 is locale.
     */
    private val options = JsonReader.Options.of("bookingCode", "transactionId", "locale")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "pnr")

    override fun fromJson(reader: JsonReader): LXCheckInRequest {
        reader.beginObject()
        var pnr: String? = null
        var tid: String? = null
        var locale: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors give the Kotlin property first and the JSON key second, for example pnr
                // and bookingCode.
                0 -> pnr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pnr", "bookingCode", reader)
                1 -> tid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tid", "transactionId", reader)
                2 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> {}
            }
        }
        reader.endObject()

        return LXCheckInRequest(
            pnr = pnr ?: throw Util.missingProperty("pnr", "bookingCode", reader),
            tid = tid ?: throw Util.missingProperty("tid", "transactionId", reader),
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LXCheckInRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under the JSON names rather than the property names, so fromJson can read the
        // output back.
        writer.name("bookingCode"); stringAdapter.toJson(writer, value.pnr)
        writer.name("transactionId"); stringAdapter.toJson(writer, value.tid)
        writer.name("locale"); stringAdapter.toJson(writer, value.locale)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LXCheckInRequest)"
}
