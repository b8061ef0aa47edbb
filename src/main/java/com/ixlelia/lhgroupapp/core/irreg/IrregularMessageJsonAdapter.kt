/*
 * Converts IrregularMessage to and from a JSON object, one key at a time. Because of the
 * @JsonClass annotation, Moshi finds this adapter by its name and builds it with a Moshi instance.
 * The constructor fetches the nested adapters from that instance once. fromJson fills one nullable
 * local per property and then requires all seven keys to have been seen. toJson writes all seven
 * keys in a fixed order, passing dates to the publish-dates adapter and maps to Moshi's map
 * adapters.
 */
package com.ixlelia.lhgroupapp.core.irreg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IrregularMessageJsonAdapter(moshi: Moshi) : JsonAdapter<IrregularMessage>() {

    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson: 0 is activate and 6 is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activate",
        "publishDates",
        "profileUserOnly",
        "platform",
        "text",
        "title",
        "url"
    )

    /**
     * Shared by activate and profileUserOnly; the last argument only names the field in lookup
     * error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "activate"
    )

    private val publishDatesAdapter: JsonAdapter<IrregularMessagePublishDates> = moshi.adapter(
        IrregularMessagePublishDates::class.java,
        emptySet(),
        "publishDates"
    )

    /**
     * Map values must be boxed Booleans, hence javaObjectType rather than the primitive type used
     * above.
     */
    private val platformAdapter: JsonAdapter<Map<String, Boolean>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
        ),
        emptySet(),
        "platform"
    )

    /**
     * Reused for the text, title and url maps.
     */
    private val stringMapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "textDict"
    )

    /**
     * If a key repeats in the input, the later value replaces the earlier one, because each branch
     * just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): IrregularMessage {
        var activate: Boolean? = null
        var publishDates: IrregularMessagePublishDates? = null
        var profileUserOnly: Boolean? = null
        var platform: Map<String, Boolean>? = null
        var textDict: Map<String, String>? = null
        var titleDict: Map<String, String>? = null
        var urlDict: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that matches no option gives -1 without being consumed, so that branch must
            // skip both the name and its value; for example, an extra key "foo":1 is dropped.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws a JsonDataException naming the property and the
                    // key, while an absent key is caught after the loop.
                    activate = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activate", "activate", reader)
                }

                1 -> {
                    publishDates = publishDatesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publishDates", "publishDates", reader)
                }

                2 -> {
                    profileUserOnly = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("profileUserOnly", "profileUserOnly", reader)
                }

                3 -> {
                    platform = platformAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                }

                4 -> {
                    // Errors report the property name textDict together with the JSON key text.
                    textDict = stringMapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("textDict", "text", reader)
                }

                5 -> {
                    titleDict = stringMapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("titleDict", "title", reader)
                }

                6 -> {
                    urlDict = stringMapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("urlDict", "url", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key never seen leaves its local null, so missingProperty throws here; an object
        // holding only activate fails on publishDates first.
        return IrregularMessage(
            activate = activate
                ?: throw Util.missingProperty("activate", "activate", reader),
            publishDates = publishDates
                ?: throw Util.missingProperty("publishDates", "publishDates", reader),
            profileUserOnly = profileUserOnly
                ?: throw Util.missingProperty("profileUserOnly", "profileUserOnly", reader),
            platform = platform
                ?: throw Util.missingProperty("platform", "platform", reader),
            textDict = textDict
                ?: throw Util.missingProperty("textDict", "text", reader),
            titleDict = titleDict
                ?: throw Util.missingProperty("titleDict", "title", reader),
            urlDict = urlDict
                ?: throw Util.missingProperty("urlDict", "url", reader),
        )
    }

    /**
     * A null message is rejected instead of being written as JSON null; callers that need null
     * output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, message: IrregularMessage?) {
        if (message == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys use the JSON names, so textDict is written as text, and title and url likewise,
        // which lets fromJson read the output back.
        writer.name("activate")
        booleanAdapter.toJson(writer, message.activate)
        writer.name("publishDates")
        publishDatesAdapter.toJson(writer, message.publishDates)
        writer.name("profileUserOnly")
        booleanAdapter.toJson(writer, message.profileUserOnly)
        writer.name("platform")
        platformAdapter.toJson(writer, message.platform)
        writer.name("text")
        stringMapAdapter.toJson(writer, message.textDict)
        writer.name("title")
        stringMapAdapter.toJson(writer, message.titleDict)
        writer.name("url")
        stringMapAdapter.toJson(writer, message.urlDict)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "IrregularMessage" + ")"
    }
}
