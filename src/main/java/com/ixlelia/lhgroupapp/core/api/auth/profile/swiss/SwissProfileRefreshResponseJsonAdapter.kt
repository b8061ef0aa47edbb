/*
 * Converts the refresh reply between JSON and SwissProfileRefreshResponse, handing the nested
 * profileDetails object to the adapter Moshi supplies for SwissProfileDetails. fromJson accepts
 * names in any order, sends each known value to its adapter and skips the rest. It builds the
 * result after endObject, so a missing field is reported against the reader. toJson writes
 * transactionId first, then profileDetails.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.swiss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SwissProfileRefreshResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwissProfileRefreshResponse>() {
    /**
     * selectName returns 0 for transactionId and 1 for profileDetails, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId",
        "profileDetails")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "transactionId")

    /**
     * This adapter is looked up once at construction so every parse reuses it, and how the details
     * are parsed depends on it.
     */
    private val profileDetailsAdapter: JsonAdapter<SwissProfileDetails> =
        moshi.adapter(SwissProfileDetails::class.java, emptySet(), "profileDetails")

    override fun fromJson(reader: JsonReader): SwissProfileRefreshResponse {
        var transactionId: String? = null
        var profileDetails: SwissProfileDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> transactionId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("transactionId", "transactionId", reader)
                // The nested adapter consumes the whole details object, and a JSON null there
                // throws instead of leaving the field unset.
                1 -> profileDetails = profileDetailsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("profileDetails", "profileDetails", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader at the next name, even when that
                    // value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SwissProfileRefreshResponse(
            transactionId = transactionId ?:
                    throw Util.missingProperty("transactionId", "transactionId", reader),
            profileDetails = profileDetails ?:
                    throw Util.missingProperty("profileDetails", "profileDetails", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SwissProfileRefreshResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionId")
        stringAdapter.toJson(writer, value.transactionId)
        writer.name("profileDetails")
        profileDetailsAdapter.toJson(writer, value.profileDetails)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SwissProfileRefreshResponse").append(')')
    }
}
