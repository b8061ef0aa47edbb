/*
 * Reads and writes BookingResponseTransportationInformation as JSON through one nullable String
 * adapter shared by all four fields. fromJson starts every field at null and fills only those
 * whose keys appear. It never throws for missing or null values, so an empty object {} gives an
 * instance with all four fields null. toJson writes the four keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class BookingResponseTransportationInformationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingResponseTransportationInformation>() {
  /**
   * Positions 0 to 3 match the when branches in fromJson. Reordering this list without changing
   * the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "code",
      "specialLivery")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  public override fun fromJson(reader: JsonReader): BookingResponseTransportationInformation {
    var type: String? = null
    var name: String? = null
    var code: String? = null
    var specialLivery: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so {"type":"a","type":"b"} ends with type
        // "b".
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> code = nullableStringAdapter.fromJson(reader)
        3 -> specialLivery = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingResponseTransportationInformation(
        type = type,
        name = name,
        code = code,
        specialLivery = specialLivery
    )
  }

  public override fun toJson(writer: JsonWriter, value_:
      BookingResponseTransportationInformation?) {
    // Null is allowed only for the fields. The object passed in must not itself be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("specialLivery")
    nullableStringAdapter.toJson(writer, value_.specialLivery)
    writer.endObject()
  }

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("BookingResponseTransportationInformation").append(')')
      }
}
