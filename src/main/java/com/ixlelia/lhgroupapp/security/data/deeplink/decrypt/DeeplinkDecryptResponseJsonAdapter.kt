/*
 * Reads and writes DeeplinkDecryptResponse with Moshi. fromJson walks the object's keys, matches
 * each by its index in options and builds the response only after endObject, so a missing required
 * key fails at the end while a null one fails as soon as it is read. toJson writes all three keys
 * in fixed order, firstname included even when it is null.
 */
package com.ixlelia.lhgroupapp.security.data.deeplink.decrypt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter of [DeeplinkDecryptResponse] in the style of Moshi's code generation: "lastname"
 * and "filekey" are required and must not be null; "firstname" may be absent or null.
 */
internal class DeeplinkDecryptResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeeplinkDecryptResponse>() {
    /**
     * The index order here is the order of the when branches in fromJson: 0 firstname, 1 lastname,
     * 2 filekey.
     */
    private val options: Options = Options.of("firstname", "lastname", "filekey")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstname")

    /**
     * Shared by lastname and filekey; fromJson checks its result so a JSON null for either key is
     * rejected at once with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lastname")

    override fun fromJson(reader: JsonReader): DeeplinkDecryptResponse {
        var firstname: String? = null
        var lastname: String? = null
        var filekey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstname = nullableStringAdapter.fromJson(reader)
                1 -> lastname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastname", "lastname", reader)
                2 -> filekey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filekey", "filekey", reader)
                -1 -> {
                    // selectName returns -1 for any key not in options; skipName and skipValue
                    // drop that key and its whole value, nested or not, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for the object with only lastname set to "A", the loop ends with filekey null,
        // so missingProperty is thrown for filekey, while a missing firstname just stays null.
        return DeeplinkDecryptResponse(
            firstname = firstname,
            lastname = lastname ?: throw Util.missingProperty("lastname", "lastname", reader),
            filekey = filekey ?: throw Util.missingProperty("filekey", "filekey", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeeplinkDecryptResponse?) {
        if (value_ == null) {
            // A null value can't be written here; wrapping the adapter with nullSafe() writes JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value_.firstname)
        writer.name("lastname")
        stringAdapter.toJson(writer, value_.lastname)
        writer.name("filekey")
        stringAdapter.toJson(writer, value_.filekey)
        writer.endObject()
    }

    /**
     * The 45 reserved characters are exactly the length of the result,
     * GeneratedJsonAdapter(DeeplinkDecryptResponse).
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DeeplinkDecryptResponse").append(')')
    }
}
