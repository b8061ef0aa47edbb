/*
 * Converts between a JSON object and a HelpCenterOptionLinkResponse through four optional string
 * keys, and skips any other key. fromJson reads the keys in any order with one shared nullable
 * string adapter and clears one bit of mask0 for each key it sees. If all four came, it calls the
 * public constructor. Otherwise it calls the defaults constructor, cached in constructorRef, so
 * keys that were not sent take the class's defaults. toJson writes all four keys.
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
class HelpCenterOptionLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterOptionLinkResponse>() {
  /**
   * Each name's position is the index selectName returns, and both the when branches and the mask
   * bits use the same order: method 0, url 1, websiteCategory 2, paramType 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("method", "url", "websiteCategory", "paramType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "method")

  @Volatile
  private var constructorRef: Constructor<HelpCenterOptionLinkResponse>? = null

  override fun fromJson(reader: JsonReader): HelpCenterOptionLinkResponse {
    var method: String? = null
    var url: String? = null
    var websiteCategory: String? = null
    var paramType: String? = null
    // Bit i stays set while key i is unread. For example, {"url":"x"} clears only bit 1 and leaves
    // 0xfffffffd, so method, websiteCategory and paramType get their defaults.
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
          method = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          websiteCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          paramType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared, so every key was present, even if some held
    // JSON null.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HelpCenterOptionLinkResponse(
          method = method as String?,
          url = url as String?,
          websiteCategory = websiteCategory as String?,
          paramType = paramType as String?
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: HelpCenterOptionLinkResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Mask bit i applies to argument i, so these arguments keep the parameter order given to
      // getDeclaredConstructor. The final null fills the marker parameter.
      constructor.newInstance(
          method,
          url,
          websiteCategory,
          paramType,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: HelpCenterOptionLinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the order of options, whatever order they were read in, and null values
    // go through the nullable adapter.
    writer.beginObject()
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("websiteCategory")
    nullableStringAdapter.toJson(writer, value_.websiteCategory)
    writer.name("paramType")
    nullableStringAdapter.toJson(writer, value_.paramType)
    writer.endObject()
  }

  /**
   * 50 is the built string's length: 21 for the prefix, 28 for the class name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("HelpCenterOptionLinkResponse").append(')')
    }
}
