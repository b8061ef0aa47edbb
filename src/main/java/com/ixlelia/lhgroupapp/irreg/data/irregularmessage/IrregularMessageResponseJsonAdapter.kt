/*
 * Reads and writes IrregularMessageResponse as a JSON object with seven keys, using four value
 * adapters obtained from Moshi once, at construction. fromJson collects keys in any order into
 * nullable locals and rejects an explicit null at the key where it appears. It skips unknown keys
 * and, after endObject, builds the response, throwing missingProperty for any key it never saw.
 * toJson writes all seven keys in a fixed order. The nested publish window is handled by whatever
 * adapter Moshi returns for IrregularMessagePublishDatesResponse.
 */
package com.ixlelia.lhgroupapp.irreg.data.irregularmessage

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IrregularMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IrregularMessageResponse>() {
    /**
     * The positions in this list are the selectName results matched in fromJson, so reordering it
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activate",
    "publishDates",
    "profileUserOnly",
    "platform",
    "text",
    "title",
    "url")

    /**
     * One Boolean adapter serves both "activate" and "profileUserOnly"; "activate" only labels
     * lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "activate")

    private val publishDatesAdapter: JsonAdapter<IrregularMessagePublishDatesResponse> =
        moshi.adapter(IrregularMessagePublishDatesResponse::class.java, emptySet(), "publishDates")

    /**
     * java.lang.Boolean gives the map the boxed value class, not the primitive that
     * Boolean::class.java would yield.
     */
    private val platformAdapter: JsonAdapter<Map<String, Boolean>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                java.lang.Boolean::class.java), emptySet(), "platform")

    /**
     * Shared by "text", "title" and "url"; each of those values must be a JSON object whose values
     * are strings.
     */
    private val stringMapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "textDict")

    override fun fromJson(reader: JsonReader): IrregularMessageResponse {
        // Each local stays null until its key is read, so a null after the loop means the key was
        // absent.
        var activate: Boolean? = null
        var publishDates: IrregularMessagePublishDatesResponse? = null
        var profileUserOnly: Boolean? = null
        var platform: Map<String, Boolean>? = null
        var textDict: Map<String, String>? = null
        var titleDict: Map<String, String>? = null
        var urlDict: Map<String, String>? = null

        reader.beginObject()
        // The loop ends when the object has no more names; each branch consumes the name through
        // selectName and then the value.
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            // Example: "title" selects 5 and fills titleDict, while an unlisted key such as
            // "extra" selects -1 and is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> activate = booleanAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("activate", "activate", reader)
                1 -> publishDates = publishDatesAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("publishDates", "publishDates", reader)
                2 -> profileUserOnly = booleanAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("profileUserOnly", "profileUserOnly", reader)
               3 -> platform = platformAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("platform", "platform", reader)
                // The error names both the Kotlin property and the JSON key, here textDict and
                // "text".
                4 -> textDict = stringMapAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("textDict", "text", reader)
                5 -> titleDict = stringMapAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("titleDict", "title", reader)
                6 -> urlDict = stringMapAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("urlDict", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with every key except "url" gets through the loop and fails here on
        // urlDict, with missingProperty naming "url".
        return IrregularMessageResponse(
            activate = activate ?: throw JsonErrors.missingProperty("activate", "activate", reader),
            publishDates = publishDates ?: throw JsonErrors.missingProperty("publishDates", "publishDates", reader),
            profileUserOnly = profileUserOnly ?: throw JsonErrors.missingProperty("profileUserOnly", "profileUserOnly", reader),
            platform = platform ?: throw JsonErrors.missingProperty("platform", "platform", reader),
            textDict = textDict ?: throw JsonErrors.missingProperty("textDict", "text", reader),
            titleDict = titleDict ?: throw JsonErrors.missingProperty("titleDict", "title", reader),
            urlDict = urlDict ?: throw JsonErrors.missingProperty("urlDict", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IrregularMessageResponse?) {
        // Null input is rejected; callers that need to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No key is ever left out: empty maps are written as empty JSON objects.
        writer.beginObject()
        writer.name("activate")
        booleanAdapter.toJson(writer, value_.activate)
        writer.name("publishDates")
        publishDatesAdapter.toJson(writer, value_.publishDates)
        writer.name("profileUserOnly")
        booleanAdapter.toJson(writer, value_.profileUserOnly)
        writer.name("platform")
        platformAdapter.toJson(writer, value_.platform)
        writer.name("text")
        stringMapAdapter.toJson(writer, value_.textDict)
        writer.name("title")
        stringMapAdapter.toJson(writer, value_.titleDict)
        writer.name("url")
        stringMapAdapter.toJson(writer, value_.urlDict)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"IrregularMessageResponse"})"
}
