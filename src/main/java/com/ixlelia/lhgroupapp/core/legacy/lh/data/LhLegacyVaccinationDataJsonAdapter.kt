/*
 * Reads and writes LhLegacyVaccinationData as a JSON object with one string member per property.
 * fromJson walks the members once, matches each name against options by position and sends it to
 * one of two string adapters. It builds the object only after endObject. toJson writes all seven
 * members in a fixed order. Both string adapters come from the Moshi instance passed in, so any
 * String adapter registered there also applies here.
 */
package com.ixlelia.lhgroupapp.core.legacy.lh.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LhLegacyVaccinationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LhLegacyVaccinationData>() {
    /**
     * The index of each name here is the case number in the when of fromJson, so reordering or
     * inserting a name must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "lastName", "rawQRData", "vaccinationDate",
        "vaccineName", "validToDate", "uuid"
    )
    /**
     * The last argument only names the field for Moshi's messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * Obtained the same way as nullableStringAdapter. Non-null values are enforced only by the ?:
     * throw checks after each read in fromJson.
     */
    private val nonNullStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lastName")

    override fun fromJson(reader: JsonReader): LhLegacyVaccinationData {
        // Each slot starts null so that a missing member can be told apart after the loop. For the
        // three required fields, null here means absent, since an explicit JSON null already
        // throws during the read.
        var firstName: String? = null
        var lastName: String? = null
        var rawQRData: String? = null
        var vaccinationDate: String? = null
        var vaccineName: String? = null
        var validToDate: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the matched name in options, or -1. A name that
            // appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null and an absent member both leave firstName null. The
                    // same holds for vaccinationDate, vaccineName and validToDate.
                    firstName = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // A JSON null for lastName throws at once through unexpectedNull, which names
                    // both the property and the JSON key (here the two are the same).
                    lastName = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName", "lastName", reader
                    )
                }
                2 -> {
                    rawQRData = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rawQRData", "rawQRData", reader
                    )
                }
                3 -> {
                    vaccinationDate = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    vaccineName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    validToDate = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    uuid = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uuid", "uuid", reader
                    )
                }
            }
        }
        // The checks for required fields run only after endObject, so a missing member is reported
        // once the whole object has been consumed.
        reader.endObject()
        return LhLegacyVaccinationData(
            firstName = firstName,
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            rawQRData = rawQRData ?: throw Util.missingProperty("rawQRData", "rawQRData", reader),
            vaccinationDate = vaccinationDate,
            vaccineName = vaccineName,
            validToDate = validToDate,
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LhLegacyVaccinationData?) {
        if (value == null) {
            // A null at the top level is rejected. Wrapping the adapter with nullSafe() writes
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        // Optional fields are always passed to the writer; whether a null name/value pair is
        // actually emitted depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nonNullStringAdapter.toJson(writer, value.lastName)
        writer.name("rawQRData")
        nonNullStringAdapter.toJson(writer, value.rawQRData)
        writer.name("vaccinationDate")
        nullableStringAdapter.toJson(writer, value.vaccinationDate)
        writer.name("vaccineName")
        nullableStringAdapter.toJson(writer, value.vaccineName)
        writer.name("validToDate")
        nullableStringAdapter.toJson(writer, value.validToDate)
        writer.name("uuid")
        nonNullStringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is the exact length: 21 for the prefix, 23 for the type name and 1 for the closing
        // parenthesis. It only sizes the builder.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("LhLegacyVaccinationData").append(')')
        }
    }
}
