/*
 * Reads and writes NorriNoWebMessage.OfferBookingRequest with the same two keys, "targetURL" and
 * "parameters", as the plain booking request; only the class built differs. fromJson accepts the
 * keys in any order, ignores others including "type", and fails if either key is missing or null.
 * toJson emits targetURL, then parameters, and no "type".
 */
package com.ixlelia.lhgroupapp.webview.message.norrino

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NorriNoWebMessage_OfferBookingRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<NorriNoWebMessage.OfferBookingRequest>() {
      private val options: JsonReader.Options = JsonReader.Options.of("targetURL", "parameters")

      private val targetURLAdapter: JsonAdapter<String> =
          moshi.adapter(String::class.java, emptySet(), "targetURL")

      private
      /**
       * Declared as a List of BookingWebParameters, so each array element is decoded as one
       * key/values object, and a string or number element makes the read fail.
       */
      val parametersAdapter: JsonAdapter<List<NorriNoWebMessage.BookingWebParameters>> =
              moshi.adapter(Types.newParameterizedType(List::class.java,
                      NorriNoWebMessage.BookingWebParameters:: class.java),
                      emptySet(), "parameters")

      override
      fun fromJson(reader: JsonReader): NorriNoWebMessage.OfferBookingRequest {
        reader.beginObject()
        var targetURL: String? = null
        var parameters: List<NorriNoWebMessage.BookingWebParameters>? = null
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
            0 -> targetURL = targetURLAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("targetURL", "targetURL", reader)
            // A "parameters": null value throws here rather than leaving the field unset to be
            // reported after the loop.
            1 -> parameters = parametersAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("parameters", "parameters", reader)
          }
        }
        reader.endObject()
        // Example: {"type":"OfferBookingRequest","targetURL":"u","parameters":[]} gives
        // OfferBookingRequest("u", []), with "type" skipped by the -1 branch.
        return NorriNoWebMessage.OfferBookingRequest(
            targetURL = targetURL ?: throw Util.missingProperty("targetURL", "targetURL", reader),
            parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader)
        )
      }

      override fun toJson(writer: JsonWriter, value_: NorriNoWebMessage.OfferBookingRequest?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetURL")
        targetURLAdapter.toJson(writer, value_.targetURL)
        writer.name("parameters")
        parametersAdapter.toJson(writer, value_.parameters)
        writer.endObject()
      }

      override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("NorriNoWebMessage.OfferBookingRequest")
            .append(')')
      }
    }
