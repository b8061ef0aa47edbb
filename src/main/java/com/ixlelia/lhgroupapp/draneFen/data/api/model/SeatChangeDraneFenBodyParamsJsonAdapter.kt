/*
 * Converts SeatChangeDraneFenBodyParams to and from JSON with Moshi's streaming reader and writer.
 * Reading matches each key against a fixed options table and decodes values through two shared
 * delegate adapters. It builds the object only after the closing brace. Writing emits the four
 * fields in a fixed order. An explicit null and an absent key both raise errors, while unknown
 * keys are skipped.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types


class SeatChangeDraneFenBodyParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SeatChangeDraneFenBodyParams>() {
    /**
     * The order here sets the indices that selectName returns, so 0 to 3 must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pnr", "firstName", "lastName", "amadeusFlightIds")
    /**
     * One String adapter is shared by pnr, firstName and lastName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "pnr")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "amadeusFlightIds")

    /**
     * Locals start null so a key absent from the input can be detected after the loop; a repeated
     * key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SeatChangeDraneFenBodyParams {
        var pnr: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var amadeusFlightIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected at once, so {"pnr": null} fails here and not at
                    // construction.
                    pnr = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("pnr", "pnr",
                        reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?:
                            throw JsonErrors.unexpectedNull("firstName", "firstName", reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("lastName",
                        "lastName", reader)
                }
                3 -> {
                    amadeusFlightIds = listOfStringAdapter.fromJson(reader) ?:
                            throw JsonErrors.unexpectedNull("amadeusFlightIds", "amadeusFlightIds", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is built only after the whole JSON object is consumed, so all keys are known.
        reader.endObject()
        // A key never seen leaves its local null, so construction fails with a missing-property
        // error naming that field.
        return SeatChangeDraneFenBodyParams(
            pnr = pnr ?: throw JsonErrors.missingProperty("pnr", "pnr", reader),
            firstName = firstName ?: throw JsonErrors.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw JsonErrors.missingProperty("lastName", "lastName", reader),
            amadeusFlightIds = amadeusFlightIds ?: throw JsonErrors.missingProperty("amadeusFlightIds",
                "amadeusFlightIds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SeatChangeDraneFenBodyParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is always pnr, firstName, lastName, amadeusFlightIds, whatever order the
        // input had.
        writer.beginObject()
        writer.name("pnr")
        stringAdapter.toJson(writer, value.pnr)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("amadeusFlightIds")
        listOfStringAdapter.toJson(writer, value.amadeusFlightIds)
        writer.endObject()
    }

    /**
     * The 56 is only the builder's starting capacity, not a limit on the string.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("SeatChangeDraneFenBodyParams").append(')')
    }
}
