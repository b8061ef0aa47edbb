/*
 * Converts AirlineResponseTitle to and from JSON as an object with one required EN string,
 * delegating the string to a Moshi String adapter.
 */
package com.ixlelia.lhgroupapp.core.api.airline

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AirlineResponseTitleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirlineResponseTitle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("EN")

  private val enAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "EN")

  override fun fromJson(reader: JsonReader): AirlineResponseTitle {
    var en: String? = null
    reader.beginObject()
    // Names other than EN are skipped, so {"EN":"X","DE":"Y"} decodes to EN = "X". If EN appears
    // twice, the later value wins because en is simply reassigned.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          en = enAdapter.fromJson(reader) ?: throw Util.unexpectedNull("EN", "EN", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If en is still null here, EN never appeared, and this throws a missing-property error rather
    // than returning a default.
    return AirlineResponseTitle(
        EN = en ?: throw Util.missingProperty("EN", "EN", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AirlineResponseTitle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EN")
    enAdapter.toJson(writer, value_.EN)
    writer.endObject()
  }

  /**
   * The capacity of 42 equals the 21 + 20 + 1 characters appended below.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AirlineResponseTitle").append(')')
  }
}
