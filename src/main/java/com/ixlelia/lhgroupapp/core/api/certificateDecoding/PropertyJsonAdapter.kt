/*
 * Reads and writes Property as a JSON object with a single optional display string. No field is
 * required, so reading never fails on a missing or null value: an empty object {} yields
 * Property(display = null), and unknown names are skipped.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Property>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display")

  private val displayAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "display")

  override fun fromJson(reader: JsonReader): Property {
    var display: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> display = displayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Property(
        display = display
    )
  }

  /**
   * Only a null Property itself throws; its display may be null and goes straight to the String
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value: Property?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display")
    displayAdapter.toJson(writer, value.display)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Property").append(')')
  }
}
