/*
 * Reads and writes a message center item as a JSON object through Moshi. fromJson decodes the five
 * names into locals and tracks in mask0 whether data, the only property with a default, was seen.
 * It then calls the primary constructor when data was read, and otherwise the Kotlin synthetic
 * defaults constructor, found by reflection once and cached. toJson writes all five names from the
 * value.
 */
package com.ixlelia.lhgroupapp.messageCenter.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Written by hand in the style of Moshi's code generator (the class carries @JsonClass(generateAdapter = true),
// so Moshi looks this adapter up by name).
class MessageCenterItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MessageCenterItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "message", "timestamp", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<MessageCenterItemResponse>? = null

  override fun fromJson(reader: JsonReader): MessageCenterItemResponse {
    var type: String? = null
    var title: String? = null
    var message: String? = null
    var timestamp: String? = null
    var data: Map<String, String>? = null
    // Each bit stands for a constructor parameter, with bit 4 for data. -1 sets all bits, and a
    // set bit asks the synthetic constructor for that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          // title and message accept null and may be absent; either way they stay null.
          title = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          timestamp = stringAdapter.fromJson(reader)
          if (timestamp == null) {
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
          }
        }
        4 -> {
          data = mapOfStringStringAdapter.fromJson(reader)
          if (data == null) {
            throw Util.unexpectedNull("data", "data", reader)
          }
          // Clears bit 4 (0x10): -1 and 0xffffffef gives 0xffffffef, the value the check after the
          // loop looks for.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // With data read, mask0 is 0xffffffef and data is non-null, so the cast holds. Without it,
    // mask0 stays -1 and the reflective path runs.
    return if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MessageCenterItemResponse(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          title = title,
          message = message,
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          data = data as Map<String, String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: MessageCenterItemResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Map::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the DefaultConstructorMarker slot. With bit 4 of mask0 set, the
      // passed null data is replaced by the default empty map.
      constructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          title,
          message,
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          data,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MessageCenterItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("data")
    mapOfStringStringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MessageCenterItemResponse").append(')')
    }
}
