/*
 * Converts a Subscription to and from a JSON object with two required string fields, using Moshi's
 * streaming reader and writer. fromJson gathers the fields in any order into nullable locals,
 * skips unknown names, and builds the object only after the closing brace. It fails if a field is
 * null or absent. toJson writes both fields in a fixed order and rejects a null value.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "key")

    /**
     * One String adapter serves both fields, since they share the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Subscription {
        reader.beginObject()
        var type: String? = null
        var key: String? = null
        while (reader.hasNext()) {
            // selectName returns the field's index in options: 0 for "type", 1 for "key", and -1
            // for any other name.
            when (reader.selectName(this.options)) {
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                1 -> key = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a name appears twice, the last value wins. For example,
        // {"type":"a","type":"b","key":"k"} yields type b.
        return Subscription(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Subscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("key")
        this.stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("Subscription").append(')')
        }
    }
}
