/*
 * Converts between a JSON object and a HelpCenterMetaDataResponse using only the
 * targetCustomerStatus key, and skips any other key. While reading, fromJson records in a bitmask
 * whether that key appeared. If it did, the public constructor is called; if not, a reflectively
 * found constructor is called so the class's own default fills the value. That constructor is
 * looked up once and cached in constructorRef.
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
class HelpCenterMetaDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterMetaDataResponse>() {
  /**
   * Index 0 is what selectName returns for targetCustomerStatus, and it is the case the when in
   * fromJson matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("targetCustomerStatus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "targetCustomerStatus")

  @Volatile
  private var constructorRef: Constructor<HelpCenterMetaDataResponse>? = null

  override fun fromJson(reader: JsonReader): HelpCenterMetaDataResponse {
    var targetCustomerStatus: String? = null
    // All 32 bits start set, and reading the key clears bit 0. So mask0 ends as 0xfffffffe if the
    // key came and -1 if it did not. A JSON null still clears the bit, so an explicit null is
    // passed on rather than replaced by the default.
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
          targetCustomerStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HelpCenterMetaDataResponse(
          targetCustomerStatus = targetCustomerStatus as String?
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: HelpCenterMetaDataResponse::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Concurrent first calls may each do the lookup; they find the same constructor, and the
        // last write stays.
        this.constructorRef = it
      }
      // A set mask bit tells Kotlin's defaults constructor to ignore the passed value and use the
      // parameter's default. For {} mask0 is -1, so the null passed here is ignored. The trailing
      // null fills the marker parameter.
      constructor.newInstance(
          targetCustomerStatus,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: HelpCenterMetaDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("targetCustomerStatus")
    nullableStringAdapter.toJson(writer, value_.targetCustomerStatus)
    writer.endObject()
  }

  /**
   * 48 is the built string's length: 21 for the prefix, 26 for the class name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("HelpCenterMetaDataResponse").append(')')
    }
}
