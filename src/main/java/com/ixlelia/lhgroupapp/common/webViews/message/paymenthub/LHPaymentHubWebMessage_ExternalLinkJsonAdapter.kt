/*
 * Converts LHPaymentHubWebMessage.ExternalLink to and from a JSON object holding one string, url.
 * fromJson walks the object's names against a one-entry options table, keeps url and skips every
 * other key with its value, then builds the message only after the closing brace. toJson writes
 * the url key only.
 */
package com.ixlelia.lhgroupapp.common.webViews.message.paymenthub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

internal class LHPaymentHubWebMessage_ExternalLinkJsonAdapter(moshi: Moshi) : JsonAdapter<LHPaymentHubWebMessage.ExternalLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): LHPaymentHubWebMessage.ExternalLink {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for url and -1 for any other name; if url repeats, the last
            // value wins.
            when (reader.selectName(options)) {
                -1               -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for url fails here, while an absent url fails below
                // through missingProperty.
                0                -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        return LHPaymentHubWebMessage.ExternalLink(url = url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LHPaymentHubWebMessage.ExternalLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("LHPaymentHubWebMessage.ExternalLink").append(')')
    }
}
