/*
 * Converts CertificateDecodingRequest to and from a JSON object with one string field, rawDcc.
 * Reading walks the object name by name, keeps rawDcc, skips any other field, and fails if rawDcc
 * is null or absent; writing passes just that one field to its adapter. The string adapter is
 * fetched once from the Moshi instance at construction and reused for every call.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CertificateDecodingRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CertificateDecodingRequest>() {
  /**
   * Prebuilt name list, so selectName returns 0 for rawDcc and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rawDcc")

  private val rawDccAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "rawDcc")

  override fun fromJson(reader: JsonReader): CertificateDecodingRequest {
    var rawDcc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rawDcc = rawDccAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawDcc",
            "rawDcc", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CertificateDecodingRequest(
        rawDcc = rawDcc ?: throw Util.missingProperty("rawDcc", "rawDcc", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CertificateDecodingRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rawDcc")
    rawDccAdapter.toJson(writer, value.rawDcc)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("CertificateDecodingRequest").append(')')
  }
}
