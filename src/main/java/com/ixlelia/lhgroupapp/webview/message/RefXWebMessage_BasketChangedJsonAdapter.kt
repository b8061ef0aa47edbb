/*
 * Reads and writes BasketChanged as a JSON object with one member, cartEmpty, mapped to isEmpty.
 * Parsing walks the object's members, keeps the last cartEmpty value, skips every other member,
 * and fails if cartEmpty was null or never seen. Writing emits only cartEmpty.
 */
package com.ixlelia.lhgroupapp.webview.message

import com.squareup.moshi.internal.Util

class RefXWebMessage_BasketChangedJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<RefXWebMessage.BasketChanged>() {
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("cartEmpty")

  private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
      moshi.adapter(kotlin.Boolean::class.java, emptySet(), "isEmpty")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RefXWebMessage.BasketChanged")
          .append(')')
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): RefXWebMessage.BasketChanged {
    // Null means cartEmpty has not been read yet; for example, {"type":"RefXBasketChanged"} leaves
    // it null and ends in missingProperty.
    var isEmpty: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            isEmpty = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEmpty", "cartEmpty",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown member's value as well, so the loop lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return com.ixlelia.lhgroupapp.webview.message.RefXWebMessage.BasketChanged(
        isEmpty = isEmpty ?: throw Util.missingProperty("isEmpty", "cartEmpty", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: RefXWebMessage.BasketChanged?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // No type member is written, so the output is just {"cartEmpty":true} or {"cartEmpty":false}.
    writer.beginObject()
    writer.name("cartEmpty")
    booleanAdapter.toJson(writer, value_.isEmpty)
    writer.endObject()
  }
}
