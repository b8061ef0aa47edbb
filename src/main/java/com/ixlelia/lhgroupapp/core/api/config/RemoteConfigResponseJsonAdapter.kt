/*
 * Converts between a JSON object and RemoteConfigResponse. fromJson maps each key to an index
 * through the option table. It parses four string fields with a shared string adapter and the
 * excluded list with a List<String> adapter, keeping them in nullable locals. Only after the
 * object closes does it require all five, so the result is never partly filled. toJson writes the
 * five keys back in declaration order.
 */
package com.ixlelia.lhgroupapp.core.api.config

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemoteConfigResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteConfigResponse>() {
    /**
     * The index order here must match the when branches in fromJson. For example,
     * "excludedVersions" at index 3 is the only key routed to the list adapter, and unmatched keys
     * give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "newestVersion",
        "minSupportedVersion",
        "minNonDeprecatedVersion",
        "excludedVersions",
        "minNonDeprecatedSystemVersion"
    )

    /**
     * This one adapter handles all four string fields, although it is requested under the name
     * "newestVersion".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "newestVersion"
    )

    /**
     * Built from the parameterized type List<String>, so the JSON value must be an array whose
     * elements decode as strings. An empty array [] is accepted and gives an empty list.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "excludedVersions"
    )

    override fun fromJson(reader: JsonReader): RemoteConfigResponse {
        var newestVersion: String? = null
        var minSupportedVersion: String? = null
        var minNonDeprecatedVersion: String? = null
        var excludedVersions: List<String>? = null
        var minNonDeprecatedSystemVersion: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects an explicit JSON null straight away. When a key repeats, the
                // later value replaces the earlier one.
                0 -> newestVersion = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "newestVersion", "newestVersion", reader)
                1 -> minSupportedVersion = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "minSupportedVersion", "minSupportedVersion", reader)
                2 -> minNonDeprecatedVersion = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "minNonDeprecatedVersion", "minNonDeprecatedVersion", reader)
                // A null excludedVersions fails here like the string fields, so the property is
                // never null. Callers only have to handle an empty list.
                3 -> excludedVersions = listAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "excludedVersions", "excludedVersions", reader)
                4 -> minNonDeprecatedSystemVersion = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "minNonDeprecatedSystemVersion", "minNonDeprecatedSystemVersion", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped as a name and value pair, so fields the server adds
                    // later do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so an empty object {} reports
        // newestVersion first.
        return RemoteConfigResponse(
            newestVersion = newestVersion ?: throw JsonErrors.missingProperty("newestVersion", "newestVersion", reader),
            minSupportedVersion = minSupportedVersion ?: throw JsonErrors.missingProperty("minSupportedVersion", "minSupportedVersion", reader),
            minNonDeprecatedVersion = minNonDeprecatedVersion ?: throw JsonErrors.missingProperty("minNonDeprecatedVersion", "minNonDeprecatedVersion", reader),
            excludedVersions = excludedVersions ?: throw JsonErrors.missingProperty("excludedVersions", "excludedVersions", reader),
            minNonDeprecatedSystemVersion = minNonDeprecatedSystemVersion ?: throw JsonErrors.missingProperty("minNonDeprecatedSystemVersion", "minNonDeprecatedSystemVersion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfigResponse?) {
        // Writing a null instance throws, so callers that need null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newestVersion")
        stringAdapter.toJson(writer, value_.newestVersion)
        writer.name("minSupportedVersion")
        stringAdapter.toJson(writer, value_.minSupportedVersion)
        writer.name("minNonDeprecatedVersion")
        stringAdapter.toJson(writer, value_.minNonDeprecatedVersion)
        writer.name("excludedVersions")
        listAdapter.toJson(writer, value_.excludedVersions)
        writer.name("minNonDeprecatedSystemVersion")
        stringAdapter.toJson(writer, value_.minNonDeprecatedSystemVersion)
        writer.endObject()
    }

    /**
     * The capacity is the exact length: the 21-character prefix, the 20-character class name and 1
     * for ')' make 42.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("RemoteConfigResponse")
        append(')')
    }
}
