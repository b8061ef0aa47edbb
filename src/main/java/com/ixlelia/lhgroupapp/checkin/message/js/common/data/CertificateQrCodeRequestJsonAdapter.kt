/*
 * Converts CertificateQrCodeRequest to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object's fields, stores known values in nullable locals and builds the data
 * class after endObject. It fails if either field is null or absent. toJson writes both keys in a
 * fixed order. One shared String adapter reads and writes both fields.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CertificateQrCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CertificateQrCodeRequest>() {
    /**
     * The index order must match the when branches: selectName returns 0 for "code", 1 for "label"
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "qrCodeRawData")
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("CertificateQrCodeRequest")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): CertificateQrCodeRequest {
        reader.beginObject()
        var qrCodeRawData: String? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws unexpectedNull here, while a missing key is caught
                // later by missingProperty; if a key repeats, the last value wins.
                0 -> qrCodeRawData = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("qrCodeRawData", "code", reader)

                1 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
            }
        }
        reader.endObject()
        return CertificateQrCodeRequest(
                qrCodeRawData = qrCodeRawData ?: throw Util.missingProperty("qrCodeRawData", "code", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: CertificateQrCodeRequest?) {
        // Rejects null outright; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.qrCodeRawData)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
