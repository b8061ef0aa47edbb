/*
 * Converts RefXSessionParametersResponse to and from a JSON object with keys id and generatedTime.
 * Both fields are nullable, so fromJson accepts absent or null values and skips unknown keys. It
 * then builds the response from whatever it read. toJson writes id and then generatedTime.
 */
package com.ixlelia.lhgroupapp.webview.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * // JSON deserialization
 * val model = moshi.adapter(RefXSessionParametersResponse::class.java).fromJson(json)
 *
 * // JSON serialization
 * val json = moshi.adapter(RefXSessionParametersResponse::class.java).toJson(model)
 * ```
 */
public class RefXSessionParametersResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefXSessionParametersResponse>() {
  /**
   * selectName returns 0 for "id", 1 for "generatedTime" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "generatedTime")

  /**
   * One nullable string adapter serves both fields; the "id" argument is only a field name used in
   * diagnostics.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): RefXSessionParametersResponse {
    var id: String? = null
    var generatedTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value is kept here rather than rejected; a repeated key keeps its last value.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> generatedTime = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appear stay null, e.g. {"id":"a"} gives id "a" and generatedTime null.
    return RefXSessionParametersResponse(
        id = id,
        generatedTime = generatedTime
    )
  }

  override fun toJson(writer: JsonWriter, value: RefXSessionParametersResponse?) {
    // Only the response object itself must be non-null; its fields may be null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("generatedTime")
    stringAdapter.toJson(writer, value.generatedTime)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RefXSessionParametersResponse").append(')')
  }
}
