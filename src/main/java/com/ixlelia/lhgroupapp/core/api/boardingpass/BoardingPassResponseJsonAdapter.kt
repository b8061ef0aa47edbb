/*
 * Reads the "metadata" array into the lanleLor property and writes it back under the same key;
 * names are matched through options, and each list element goes to the adapter Moshi resolves for
 * BoardingPassData.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for BoardingPassResponse in the generated style (@JsonClass(generateAdapter = true)
 * looks it up by this name): the one required key "metadata" holds the list of boarding passes.
 */
internal class BoardingPassResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BoardingPassResponse>() {
    /**
     * selectName gives 0 for "metadata" and -1 for any other name, which the loop below skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metadata")

    private val listOfBoardingPassDataAdapter: JsonAdapter<List<BoardingPassData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BoardingPassData::class.java),
            emptySet(),
            "lanleLor",
        )

    /**
     * Capacity 42 is the exact length of the result: 21 characters of prefix, 20 of the class name
     * and one parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
            append("BoardingPassResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): BoardingPassResponse {
        var lanleLor: List<BoardingPassData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "metadata" throws at once, while [] is accepted as an empty
                // list.
                0 -> lanleLor = listOfBoardingPassDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lanleLor", "metadata", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence is checked only after endObject, so {} fails with missingProperty once the
        // whole object is consumed; a repeated key keeps its last value.
        reader.endObject()
        return BoardingPassResponse(
            lanleLor = lanleLor ?: throw Util.missingProperty("lanleLor", "metadata", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BoardingPassResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        listOfBoardingPassDataAdapter.toJson(writer, value_.lanleLor)
        writer.endObject()
    }
}
