/*
 * Converts DradeMexResponse to and from JSON. It requires url and openInternal, while postBody may
 * be null or absent. fromJson fills a local per known key, skips unknown keys and checks the two
 * required fields only after the closing brace. toJson writes url, openInternal and postBody in
 * that order.
 */
package com.ixlelia.lhgroupapp.core.api.booking.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * ```
 * public data class DradeMexResponse(
 *   @param:`Json`(name = "url")
 *   public val url: String,
 *   @param:`Json`(name = "openInternal")
 *   public val openInternal: Boolean,
 *   @param:`Json`(name = "postBody")
 *   public val postBody: String?,
 * )
 * ```
 */
public class DradeMexResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DradeMexResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "openInternal",
      "postBody")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "openInternal")

  /**
   * This is the same String lookup as urlAdapter, but typed as String?, so a JSON null comes back
   * as null instead of failing.
   */
  private val postBodyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "postBody")

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): DradeMexResponse {
    var url: String? = null
    var openInternal: Boolean? = null
    var postBody: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        1 -> {
          // openInternal has no default. An absent key fails at the end, and a value that is not a
          // JSON boolean fails on read.
          openInternal = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("openInternal", "openInternal", reader)
        }
        2 -> {
          // There is no null check here. Both {"url":"u","openInternal":true} and the same object
          // with "postBody":null give postBody = null.
          postBody = postBodyAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DradeMexResponse(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        openInternal = openInternal ?: throw Util.missingProperty("openInternal", "openInternal", reader),
        postBody = postBody
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: DradeMexResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("openInternal")
    booleanAdapter.toJson(writer, value_.openInternal)
    writer.name("postBody")
    // A null postBody reaches the writer as a null value. Whether the key then appears depends on
    // the writer's serializeNulls setting.
    postBodyAdapter.toJson(writer, value_.postBody)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DradeMexResponse").append(')') }
}
