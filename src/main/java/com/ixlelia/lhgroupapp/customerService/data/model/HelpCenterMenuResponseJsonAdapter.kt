/*
 * Reads and writes the help center menu: a required menu list of items plus optional metadata and
 * messages, each handled by its own Moshi adapter. fromJson uses mask0 to track which of the two
 * defaulted parameters, metadata and messages, were present. When both were present it calls the
 * constructor directly. Otherwise it calls the reflective defaults constructor, so the missing
 * ones take their declared defaults. toJson writes all three keys in order.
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
class HelpCenterMenuResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterMenuResponse>() {
  /**
   * Position 0 is menu, 1 is metadata and 2 is messages. These positions match both the when
   * branches and the constructor positions that the mask bits use.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("menu", "metadata", "messages")

  private val listOfHelpCenterMenuItemResponseAdapter: JsonAdapter<List<HelpCenterMenuItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, HelpCenterMenuItemResponse::class.java), emptySet(), "menu")

  private val nullableHelpCenterMetaDataResponseAdapter: JsonAdapter<HelpCenterMetaDataResponse?> = moshi.adapter(HelpCenterMetaDataResponse::class.java, emptySet(), "metadata")

  private val nullableListOfHelpCenterMessageResponseAdapter: JsonAdapter<List<HelpCenterMessageResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HelpCenterMessageResponse::class.java), emptySet(), "messages")

  @Volatile
  private var constructorRef: Constructor<HelpCenterMenuResponse>? = null

  override fun fromJson(reader: JsonReader): HelpCenterMenuResponse {
    var menu: List<HelpCenterMenuItemResponse>? = null
    var metadata: HelpCenterMetaDataResponse? = null
    var messages: List<HelpCenterMessageResponse>? = null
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
          menu = listOfHelpCenterMenuItemResponseAdapter.fromJson(reader)
          // An explicit null menu fails at once. An absent menu fails after endObject through
          // missingProperty.
          if (menu == null) {
            throw Util.unexpectedNull("menu", "menu", reader)
          }
        }
        1 -> {
          metadata = nullableHelpCenterMetaDataResponseAdapter.fromJson(reader)
          // Clears bit 1 (value 0x2), the constructor position of metadata. messages below clears
          // bit 2 (value 0x4).
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          messages = nullableListOfHelpCenterMessageResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared. For example, the input {"menu": []} alone leaves
    // mask0 at -1, so the else branch builds the response with both defaults.
    return if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HelpCenterMenuResponse(
          menu = menu ?: throw Util.missingProperty("menu", "menu", reader),
          metadata = metadata as HelpCenterMetaDataResponse?,
          messages = messages as List<HelpCenterMessageResponse>?
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: HelpCenterMenuResponse::class.java.getDeclaredConstructor(
          List::class.java,
          HelpCenterMetaDataResponse::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the reflective lookup for later calls on this adapter.
        this.constructorRef = it
      }
      // mask0 follows the three values so the constructor knows which ones to default. The final
      // null fills the marker parameter.
      constructor.newInstance(
          menu ?: throw Util.missingProperty("menu", "menu", reader),
          metadata,
          messages,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: HelpCenterMenuResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("menu")
    listOfHelpCenterMenuItemResponseAdapter.toJson(writer, value_.menu)
    writer.name("metadata")
    nullableHelpCenterMetaDataResponseAdapter.toJson(writer, value_.metadata)
    writer.name("messages")
    nullableListOfHelpCenterMessageResponseAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  /**
   * 44 is 21 for GeneratedJsonAdapter(, plus 22 for HelpCenterMenuResponse, plus 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HelpCenterMenuResponse").append(')')
    }
}
