/*
 * Converts AirlineResponseAirline to and from JSON with Moshi, using one delegate adapter per
 * field. fromJson reads the object's names in any order, collects each value into a local, and
 * skips unknown names. It builds the object only after endObject, throwing if a required field is
 * missing. toJson writes all three names, codeICAO included even when it is null.
 */
package com.ixlelia.lhgroupapp.core.api.airline

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AirlineResponseAirlineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirlineResponseAirline>() {
  /**
   * The position of each name here is the selectName result matched in fromJson, so this order
   * must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "codeICAO", "title")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  private val codeIcaoAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "codeICAO")

  private val titleAdapter: JsonAdapter<AirlineResponseTitle> =
      moshi.adapter<AirlineResponseTitle>(AirlineResponseTitle::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): AirlineResponseAirline {
    var code: String? = null
    var codeICAO: String? = null
    var title: AirlineResponseTitle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        // No null check here, so an explicit null and a missing codeICAO both end as null.
        1 -> codeICAO = codeIcaoAdapter.fromJson(reader)
        2 -> {
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are consumed together with their values so the reader stays positioned
          // at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AirlineResponseAirline(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        codeICAO = codeICAO,
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AirlineResponseAirline?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("codeICAO")
    codeIcaoAdapter.toJson(writer, value_.codeICAO)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AirlineResponseAirline").append(')')
  }
}
