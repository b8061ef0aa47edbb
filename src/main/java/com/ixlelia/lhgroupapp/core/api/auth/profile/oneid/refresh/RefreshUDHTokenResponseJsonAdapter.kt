/*
 * Converts RefreshUDHTokenResponse to and from JSON with Moshi. fromJson reads both required
 * strings and ignores other names. It rejects an explicit null as soon as it is read and an absent
 * field after the object closes. toJson always writes ssoTokenValidTo and then ssoToken.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class RefreshUDHTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshUDHTokenResponse>() {
  /**
   * Index 0 is ssoTokenValidTo and index 1 is ssoToken; the when in fromJson relies on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ssoTokenValidTo", "ssoToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ssoTokenValidTo")

  override fun fromJson(reader: JsonReader): RefreshUDHTokenResponse {
    var ssoTokenValidTo: String? = null
    var ssoToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here with the reader's path, before the object is finished.
        0 -> ssoTokenValidTo = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("ssoTokenValidTo", "ssoTokenValidTo", reader)
        1 -> ssoToken = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("ssoToken", "ssoToken", reader)
      }
    }
    reader.endObject()
    // Missing fields are reported in parameter order, so ssoTokenValidTo is named first when both
    // are absent.
    return RefreshUDHTokenResponse(
      ssoTokenValidTo = ssoTokenValidTo ?: throw JsonErrors.missingProperty("ssoTokenValidTo",
          "ssoTokenValidTo", reader),
      ssoToken = ssoToken ?: throw JsonErrors.missingProperty("ssoToken", "ssoToken", reader)
    )
  }

  /**
   * Null input throws; wrap with nullSafe() to write nullable values.
   */
  override fun toJson(writer: JsonWriter, value: RefreshUDHTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssoTokenValidTo")
    stringAdapter.toJson(writer, value.ssoTokenValidTo)
    writer.name("ssoToken")
    stringAdapter.toJson(writer, value.ssoToken)
    writer.endObject()
  }

  /**
   * 45 equals 21 characters for the prefix and parenthesis, plus 23 for the class name, plus 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RefreshUDHTokenResponse").append(')') }
}
