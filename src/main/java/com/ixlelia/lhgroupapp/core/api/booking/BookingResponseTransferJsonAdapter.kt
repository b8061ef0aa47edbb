/*
 * Converts BookingResponseTransfer to and from JSON with Moshi, handing each field to an Int or
 * String adapter obtained from the supplied Moshi instance. Reading walks the object's names and
 * keeps the last value seen for each known key. Only after the object closes does it check that
 * status was present. Writing always emits both keys in the same fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class BookingResponseTransferJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingResponseTransfer>() {
  /**
   * Index order here drives the when branches in fromJson: 0 is walkingTimeSeconds and 1 is
   * status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("walkingTimeSeconds",
      "status")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "walkingTimeSeconds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "walkingTimeStatus")

  public override fun fromJson(reader: JsonReader): BookingResponseTransfer {
    var walkingTimeSeconds: Int? = null
    var walkingTimeStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> walkingTimeSeconds = intAdapter.fromJson(reader)
        // An explicit JSON null for status fails at once, while a missing status key fails only
        // after the whole object has been read.
        1 -> walkingTimeStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walkingTimeStatus", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next name, so a key
          // such as "eta" does not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingResponseTransfer(
        walkingTimeSeconds = walkingTimeSeconds,
        walkingTimeStatus = walkingTimeStatus ?: throw Util.missingProperty("walkingTimeStatus", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingResponseTransfer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("walkingTimeSeconds")
    // A null walkingTimeSeconds reaches the adapter as null, so whether the key appears in the
    // output depends on the writer's serializeNulls setting.
    intAdapter.toJson(writer, value_.walkingTimeSeconds)
    writer.name("status")
    stringAdapter.toJson(writer, value_.walkingTimeStatus)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BookingResponseTransfer").append(')') }
}
