/*
 * Reads and writes ScannedDocument as one JSON object. Moshi supplies an adapter for each field
 * type when this adapter is constructed. fromJson matches names through the options table,
 * collects values in locals and then builds the object. toJson writes the same ten names back in a
 * fixed order. Type, id and gender must be present and non-null; the other seven fields may be
 * absent or null.
 */
package com.ixlelia.lhgroupapp.idscan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import idscan.DocumentType
import idscan.Sex
import com.squareup.moshi.internal.Util as JsonErrors

class ScannedDocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScannedDocument>() {
    /**
     * The position of each name here is the index selectName returns, so the branches 0 to 9 in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("docType",
            "docId",
            "firstName",
            "lastName",
            "gender",
            "nationality",
            "dateOfBirth",
            "documentNumber",
            "dateOfExpiry",
            "validForCountry")

    private val typeAdapter: JsonAdapter<DocumentType> = moshi.adapter(DocumentType::class.java, emptySet(), "type")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One nullable String adapter is shared by all seven optional String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    private val genderAdapter: JsonAdapter<Sex> = moshi.adapter(Sex::class.java, emptySet(), "gender")

    override fun fromJson(reader: JsonReader): ScannedDocument {
        // Each local stays null until its name is read; if a name appears twice, the later value
        // wins.
        var type: DocumentType? = null
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var sex: Sex? = null
        var nationality: String? = null
        var dateOfBirth: String? = null
        var documentNumber: String? = null
        var dateOfExpiry: String? = null
        var validForCountry: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here, while an absent one
                    // fails later, when the object is built.
                    type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "docType", reader)
                }

                1 -> {
                    id = idAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "docId", reader)
                }

                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    // Gender follows the same rule as type and id: an explicit null fails at once.
                    sex = genderAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("gender", "gender", reader)
                }

                5 -> {
                    nationality = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    documentNumber = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    dateOfExpiry = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    validForCountry = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next selectName would read it as a
                    // name.
                    reader.skipValue()
                }
            }
        }
        // Example: an object with only docType, docId and gender yields a document whose seven
        // optional fields are null; leaving out docId throws missingProperty for id.
        reader.endObject()
        return ScannedDocument(
            type = type ?: throw JsonErrors.missingProperty("type", "docType", reader),
            id = id ?: throw JsonErrors.missingProperty("id", "docId", reader),
            firstName = firstName,
            lastName = lastName,
            gender = sex ?: throw JsonErrors.missingProperty("gender", "gender", reader),
            nationality = nationality,
            dateOfBirth = dateOfBirth,
            documentNumber = documentNumber,
            dateOfExpiry = dateOfExpiry,
            validForCountry = validForCountry
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScannedDocument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("docType")
        typeAdapter.toJson(writer, value_.type)
        writer.name("docId")
        idAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        // Null optional fields are passed to the writer as nulls; Moshi's JsonWriter then leaves
        // out the name and value unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value_.nationality)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("documentNumber")
        nullableStringAdapter.toJson(writer, value_.documentNumber)
        writer.name("dateOfExpiry")
        nullableStringAdapter.toJson(writer, value_.dateOfExpiry)
        writer.name("validForCountry")
        nullableStringAdapter.toJson(writer, value_.validForCountry)
        writer.endObject()
    }

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(ScannedDocument)": 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ScannedDocument").append(')')
    }
}
