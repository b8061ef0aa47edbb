/*
 * Reads and writes one NorriNoWebMessage.BookingWebParameters, a "key" string paired with a
 * "values" list of strings. fromJson matches the two keys in any order, skips the rest, and
 * requires both to be present and non-null. toJson writes key, then values.
 */
package com.ixlelia.lhgroupapp.webview.message.norrino

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NorriNoWebMessage_BookingWebParametersJsonAdapter(moshi: Moshi) :
        JsonAdapter<NorriNoWebMessage.BookingWebParameters>() {
      private val options: JsonReader.Options = JsonReader.Options.of("key", "values")

      private val keyAdapter: JsonAdapter<String> =
          moshi.adapter(String::class.java, emptySet(), "key")

      /**
       * Each list element goes through Moshi's String adapter, and the list keeps the JSON order,
       * so ["a","b"] stays ["a","b"].
       */
      private val valuesAdapter: JsonAdapter<List<String>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "values")

      override
      fun fromJson(reader: JsonReader): NorriNoWebMessage.BookingWebParameters {
        reader.beginObject()
        var key: String? = null
        var values: List<String>? = null
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
            // For {"values":["x"],"key":"k"} the loop fills values first, then key, giving
            // BookingWebParameters("k", ["x"]).
            0 -> key =
                keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
            1 -> values =
                valuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
          }
        }
        reader.endObject()
        // Both are checked only after the object closes, so the missing-property error carries the
        // reader's path at that point.
        return NorriNoWebMessage.BookingWebParameters(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            values = values ?: throw Util.missingProperty("values", "values", reader)
        )
      }

      override fun toJson(writer: JsonWriter, value_: NorriNoWebMessage.BookingWebParameters?) {
        // The check comes before any output, so a null value leaves the writer untouched.
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, value_.key)
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
      }

      override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("NorriNoWebMessage.BookingWebParameters")
            .append(')')
      }
    }
