/*
 * Reads and writes a RefXWebMessage.PageChanged, mapping its screenName property to the JSON key
 * "trackingScreenName"; other keys, "type" included, are skipped on read and never written.
 */
package com.ixlelia.lhgroupapp.webview.message

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefXWebMessage_PageChangedJsonAdapter(moshi: Moshi) : JsonAdapter<RefXWebMessage.PageChanged>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trackingScreenName")

  private val screenNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "screenName")

  /**
   * Keys are matched through options, so index 0 means "trackingScreenName" and -1 covers every
   * other key, whose value is skipped along with it.
   */
  override fun fromJson(reader: JsonReader): RefXWebMessage.PageChanged {
    reader.beginObject()
    var screenName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws at once, while an absent key throws only after the loop, so
        // {"trackingScreenName":"home"} gives PageChanged("home") and {} fails.
        0 -> screenName = screenNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenName",
            "trackingScreenName", reader)
      }
    }
    reader.endObject()
    return RefXWebMessage.PageChanged(
        screenName ?: throw Util.missingProperty("screenName", "trackingScreenName",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefXWebMessage.PageChanged?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackingScreenName")
    screenNameAdapter.toJson(writer, value_.screenName)
    writer.endObject()
  }

  /**
   * The text is fixed; 48 only sizes the initial buffer.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RefXWebMessage.PageChanged").append(')')
  }
}
