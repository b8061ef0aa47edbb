/*
 * Reads and writes a help center message made of type, code, result and an optional message text.
 * The first three are required strings that share stringAdapter. message is the only parameter
 * with a default, so mask0 tracks just bit 3 for it. When the message key appears, even with a
 * null value, the constructor is called directly. When the key is absent, the reflective defaults
 * constructor supplies the declared default, and toJson always writes all four keys.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Written by hand in the style of Moshi's code generator (the class carries @JsonClass(generateAdapter = true),
// so Moshi looks this adapter up by name).
class HelpCenterMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterMessageResponse>() {
  /**
   * Positions run from 0 to 3; position 3, message, is the one whose bit mask0 tracks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "code", "result", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<HelpCenterMessageResponse>? = null

  override fun fromJson(reader: JsonReader): HelpCenterMessageResponse {
    var type: String? = null
    var code: String? = null
    var result: String? = null
    var message: String? = null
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
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        2 -> {
          result = stringAdapter.fromJson(reader)
          if (result == null) {
            // As with type and code, an explicit null result fails here and a missing one fails
            // after endObject.
            throw Util.unexpectedNull("result", "result", reader)
          }
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null. An explicit null therefore counts
          // as supplied, and the object gets null rather than the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // -1 with bit 3 cleared is 0xfffffff7. With no message key, mask0 stays at -1 and the else
    // branch runs.
    return if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HelpCenterMessageResponse(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          code = code ?: throw Util.missingProperty("code", "code", reader),
          result = result ?: throw Util.missingProperty("result", "result", reader),
          message = message as String?
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: HelpCenterMessageResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Cached after the first input that lacks a message key; later inputs of that kind reuse
        // it.
        this.constructorRef = it
      }
      // mask0 still has bit 3 set here, which makes the constructor use the default for message
      // instead of the null that is passed.
      constructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          code ?: throw Util.missingProperty("code", "code", reader),
          result ?: throw Util.missingProperty("result", "result", reader),
          message,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: HelpCenterMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("result")
    stringAdapter.toJson(writer, value_.result)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 47 is 21 for GeneratedJsonAdapter(, plus 25 for HelpCenterMessageResponse, plus 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("HelpCenterMessageResponse").append(')')
    }
}
