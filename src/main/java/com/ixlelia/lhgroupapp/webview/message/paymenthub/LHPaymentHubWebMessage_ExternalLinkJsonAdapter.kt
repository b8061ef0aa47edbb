/*
 * Reads and writes ExternalLink as a JSON object with one required string field, url. fromJson
 * matches field names against a fixed options table and skips unknown names. It fails if url is
 * absent or null. toJson rejects a null value and writes url back.
 */
package com.ixlelia.lhgroupapp.webview.message.paymenthub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * // JSON deserialization
 * val model = moshi.adapter(LHPaymentHubWebMessage.ExternalLink::class.java).fromJson(json)
 *
 * // JSON serialization
 * val json = moshi.adapter(LHPaymentHubWebMessage.ExternalLink::class.java).toJson(model)
 * ```
 */
public class LHPaymentHubWebMessage_ExternalLinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LHPaymentHubWebMessage.ExternalLink>() {
  /**
   * selectName returns 0 for "url" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): LHPaymentHubWebMessage.ExternalLink {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for url is an error, not an absent value; if url is repeated, the last
        // occurrence wins.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Thrown only after the whole object has been consumed, when no url key was seen.
    return LHPaymentHubWebMessage.ExternalLink(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LHPaymentHubWebMessage.ExternalLink?) {
    if (value == null) {
      // The adapter is not null-safe on its own; callers must wrap it to write nulls.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("LHPaymentHubWebMessage.ExternalLink").append(')')
  }
}
