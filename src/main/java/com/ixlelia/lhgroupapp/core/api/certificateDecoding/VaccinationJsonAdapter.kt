/*
 * Converts a Vaccination to and from a JSON object with the keys targetedDisease, medicinalProduct
 * and dateOfVaccination. Reading walks the object once and routes each known key, by its index in
 * options, to the Property or String adapter taken from Moshi at construction. Unknown keys are
 * skipped, and a key that is absent or null leaves its value null, so reading never rejects a
 * missing field. Writing emits all three keys in that fixed order, nulls included.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VaccinationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Vaccination>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("targetedDisease", "medicinalProduct", "dateOfVaccination")
    private val propertyAdapter: JsonAdapter<Property?> = moshi.adapter(Property::class.java, emptySet(),
            "targetedDisease")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "dateOfVaccination")

    override fun fromJson(reader: JsonReader): Vaccination {
        reader.beginObject()
        var targetedDisease: Property? = null
        var medicinalProduct: Property? = null
        var dateOfVaccination: String? = null
        while (reader.hasNext()) {
            // selectName returns 0, 1 or 2 for the matching entry of options and -1 for any other
            // key; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> targetedDisease = propertyAdapter.fromJson(reader)
                1 -> medicinalProduct = propertyAdapter.fromJson(reader)
                2 -> dateOfVaccination = stringAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name is still unread, so it must be skipped before its value to
                    // keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Vaccination(
            targetedDisease,
            medicinalProduct,
            dateOfVaccination)
    }

    override fun toJson(writer: JsonWriter, value: Vaccination?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetedDisease")
        propertyAdapter.toJson(writer, value.targetedDisease)
        writer.name("medicinalProduct")
        propertyAdapter.toJson(writer, value.medicinalProduct)
        writer.name("dateOfVaccination")
        stringAdapter.toJson(writer, value.dateOfVaccination)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 33 is the exact label length: 21 prefix characters, 11 for the type name
        // and one parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("Vaccination").append(')')
        }
    }
}
