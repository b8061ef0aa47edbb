/*
 * Converts TalteRioOriginsListResponse to and from a JSON object whose key "fareTeaserRecommends"
 * holds an array, stored in the Kotlin property talteRioOrigins. The array elements go through the
 * adapter Moshi resolves for TalteRioOriginsResponse. fromJson builds the response once the object
 * closes, and toJson writes the list back under the same JSON key.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [TalteRioOriginsListResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class TalteRioOriginsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TalteRioOriginsListResponse>() {
    /**
     * Only the JSON name is matched, so an incoming "talteRioOrigins" key counts as unknown and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fareTeaserRecommends")

    /**
     * The list adapter parses each element with the element type's adapter, so one malformed
     * element fails the whole read.
     */
    private val listOfTalteRioOriginsResponseAdapter: JsonAdapter<List<TalteRioOriginsResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TalteRioOriginsResponse::class.java), emptySet(), "talteRioOrigins")

    override fun fromJson(reader: JsonReader): TalteRioOriginsListResponse {
        var talteRioOrigins: List<TalteRioOriginsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors pass both names, the property first and the JSON key second, so messages
                // point at "fareTeaserRecommends" in the payload.
                0 -> talteRioOrigins = listOfTalteRioOriginsResponseAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("talteRioOrigins", "fareTeaserRecommends", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array yields an empty list and passes; only an absent or null key fails.
        return TalteRioOriginsListResponse(
            talteRioOrigins = talteRioOrigins ?: throw JsonErrors.missingProperty("talteRioOrigins", "fareTeaserRecommends", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TalteRioOriginsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The list is written under the JSON name, so the output is what fromJson reads.
        writer.name("fareTeaserRecommends")
        listOfTalteRioOriginsResponseAdapter.toJson(writer, value_.talteRioOrigins)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TalteRioOriginsListResponse)"
}
