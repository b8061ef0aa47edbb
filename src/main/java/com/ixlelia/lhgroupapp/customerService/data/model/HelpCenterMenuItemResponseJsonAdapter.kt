/*
 * Reads and writes one help center menu item. Its children key holds further items of the same
 * type, which are read by the list adapter for this same item type. code and title are required;
 * icon, tags, requiresReload, options and children are constructor parameters with defaults. While
 * reading, mask0 records which of these defaulted parameters arrived. That record decides whether
 * the item is built by its normal constructor or by Kotlin's synthetic defaults constructor
 * through reflection. toJson always writes all seven keys.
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
class HelpCenterMenuItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterMenuItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "icon", "tags", "requiresReload", "options", "children")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

  /**
   * tags arrive as a JSON array but are kept as a Set, so duplicate tags collapse into a single
   * entry.
   */
  private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> = moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "tags")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "requiresReload")

  private val nullableListOfHelpCenterOptionResponseAdapter: JsonAdapter<List<HelpCenterOptionResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HelpCenterOptionResponse::class.java), emptySet(), "options")

  private val nullableListOfHelpCenterMenuItemResponseAdapter: JsonAdapter<List<HelpCenterMenuItemResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HelpCenterMenuItemResponse::class.java), emptySet(), "children")

  @Volatile
  private var constructorRef: Constructor<HelpCenterMenuItemResponse>? = null

  override fun fromJson(reader: JsonReader): HelpCenterMenuItemResponse {
    var code: String? = null
    var title: String? = null
    var icon: String? = null
    var tags: Set<String>? = null
    // Starts as false rather than null, so the value is a non-null placeholder when the key is
    // absent. In that case bit 4 stays set and the defaults constructor replaces the placeholder
    // with its own default.
    var requiresReload: Boolean? = false
    // Named options_ because options is already the field that holds the key list.
    var options_: List<HelpCenterOptionResponse>? = null
    var children: List<HelpCenterMenuItemResponse>? = null
    // All 32 bits start set. Bit i is cleared when the parameter at constructor position i is
    // read; for example, icon at position 2 clears 0x4 by AND-ing with 0xfffffffb.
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
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          tags = nullableSetOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          requiresReload = booleanAdapter.fromJson(reader)
          if (requiresReload == null) {
            throw Util.unexpectedNull("requiresReload", "requiresReload", reader)
          }
          // The bit is cleared only after the null check, so a rejected value never counts as
          // supplied.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          options_ = nullableListOfHelpCenterOptionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          children = nullableListOfHelpCenterMenuItemResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing positions 2 through 6 leaves 0xffffff83, which is 0xffffffff minus 0x7c. That value
    // means every defaulted parameter was present and no defaults are needed. If any of those keys
    // was missing, its bit stays set and the else branch runs.
    return if (mask0 == 0xffffff83.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HelpCenterMenuItemResponse(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          icon = icon as String?,
          tags = tags as Set<String>?,
          requiresReload = requiresReload as Boolean,
          options = options_ as List<HelpCenterOptionResponse>?,
          children = children as List<HelpCenterMenuItemResponse>?
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: HelpCenterMenuItemResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Set::class.java,
          Boolean::class.javaPrimitiveType,
          List::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the looked-up constructor in the volatile field so later reads skip reflection.
        // Two threads racing here each find an equal constructor, and one store wins.
        this.constructorRef = it
      }
      // The arguments follow the declared parameter order, then mask0, whose set bits tell the
      // constructor which parameters to replace with their defaults. The final null fills the
      // marker parameter. code and title are still checked before the call.
      constructor.newInstance(
          code ?: throw Util.missingProperty("code", "code", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          icon,
          tags,
          requiresReload,
          options_,
          children,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: HelpCenterMenuItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("tags")
    nullableSetOfStringAdapter.toJson(writer, value_.tags)
    writer.name("requiresReload")
    booleanAdapter.toJson(writer, value_.requiresReload)
    writer.name("options")
    nullableListOfHelpCenterOptionResponseAdapter.toJson(writer, value_.options)
    writer.name("children")
    nullableListOfHelpCenterMenuItemResponseAdapter.toJson(writer, value_.children)
    writer.endObject()
  }

  /**
   * 48 is 21 for GeneratedJsonAdapter(, plus 26 for HelpCenterMenuItemResponse, plus 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("HelpCenterMenuItemResponse").append(')')
    }
}
