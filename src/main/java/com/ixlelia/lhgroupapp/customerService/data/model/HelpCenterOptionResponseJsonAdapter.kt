/*
 * Converts between a JSON object and a HelpCenterOptionResponse. fromJson reads nine known keys in
 * any order, each through one of four adapters: Int for priority, non-null String for type,
 * nullable String for the six text keys, and a nullable List of HelpCenterOptionLinkResponse for
 * links. The type key is required, and priority may be absent but not JSON null. The other keys
 * may be absent or null. Absent keys are left to the class's defaults through the mask0 bitmask
 * and a reflectively found constructor cached in constructorRef, while toJson writes all nine
 * keys.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Written by hand in the style of Moshi's code generator (the class carries @JsonClass(generateAdapter = true),
// so Moshi looks this adapter up by name).
class HelpCenterOptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterOptionResponse>() {
  /**
   * Each key's index here is also its mask bit, type included, because that bit numbering follows
   * the parameter order used in the constructor lookup below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("priority", "type", "link", "links", "linkTitle", "description", "phone", "phoneType", "websiteCategory")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * One adapter serves all six nullable text keys; the name "link" only labels the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "link")

  /**
   * Types.newParameterizedType gives the full List<HelpCenterOptionLinkResponse> type, so each
   * element is read as that class rather than left untyped.
   */
  private val nullableListOfHelpCenterOptionLinkResponseAdapter: JsonAdapter<List<HelpCenterOptionLinkResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HelpCenterOptionLinkResponse::class.java), emptySet(), "links")

  @Volatile
  private var constructorRef: Constructor<HelpCenterOptionResponse>? = null

  override fun fromJson(reader: JsonReader): HelpCenterOptionResponse {
    // The 0 is a placeholder. If priority is absent, bit 0 stays set and the defaults constructor
    // ignores this 0 in favour of the class's default.
    var priority: Int? = 0
    var type: String? = null
    var link: String? = null
    var links: List<HelpCenterOptionLinkResponse>? = null
    var linkTitle: String? = null
    var description: String? = null
    var phone: String? = null
    var phoneType: String? = null
    var websiteCategory: String? = null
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
          priority = intAdapter.fromJson(reader)
          // A JSON null for priority fails here rather than falling back to the default, because
          // the value must be a non-null Int.
          if (priority == null) {
            throw Util.unexpectedNull("priority", "priority", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Reading type clears no mask bit. Because it is required, a JSON null fails at once,
          // and an absent type fails through missingProperty after the object ends.
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          links = nullableListOfHelpCenterOptionLinkResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          linkTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          phoneType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          websiteCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe02 has bits 0 and 2 to 8 cleared and bit 1, type's bit, still set, because nothing
    // clears it. Example: {"type":"x","priority":2} leaves 0xfffffffe, so the reflective branch
    // runs and link through websiteCategory take their defaults.
    return if (mask0 == 0xfffffe02.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HelpCenterOptionResponse(
          priority = priority as Int,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          link = link as String?,
          links = links as List<HelpCenterOptionLinkResponse>?,
          linkTitle = linkTitle as String?,
          description = description as String?,
          phone = phone as String?,
          phoneType = phoneType as String?,
          websiteCategory = websiteCategory as String?
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: HelpCenterOptionResponse::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The type check is repeated here, so a missing type fails the same way in both branches.
      // The last null fills the marker parameter.
      constructor.newInstance(
          priority,
          type ?: throw Util.missingProperty("type", "type", reader),
          link,
          links,
          linkTitle,
          description,
          phone,
          phoneType,
          websiteCategory,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: HelpCenterOptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are written in the order of options, and nullable values go through the
    // nullable adapters.
    writer.beginObject()
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("links")
    nullableListOfHelpCenterOptionLinkResponseAdapter.toJson(writer, value_.links)
    writer.name("linkTitle")
    nullableStringAdapter.toJson(writer, value_.linkTitle)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("phoneType")
    nullableStringAdapter.toJson(writer, value_.phoneType)
    writer.name("websiteCategory")
    nullableStringAdapter.toJson(writer, value_.websiteCategory)
    writer.endObject()
  }

  /**
   * 46 is the built string's length: 21 for the prefix, 24 for the class name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HelpCenterOptionResponse").append(')')
    }
}
