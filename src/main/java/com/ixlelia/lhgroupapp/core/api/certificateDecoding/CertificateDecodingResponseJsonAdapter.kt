/*
 * Reads and writes CertificateDecodingResponse as a JSON object with person, vaccination and
 * validity fields, handing each field to an adapter for its type that is obtained from Moshi when
 * this adapter is built. Reading collects the fields in any order and ignores unknown names. A
 * null or missing vaccination is accepted, while person and validity must be present and non-null.
 * Writing visits all three fields in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CertificateDecodingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CertificateDecodingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("person", "vaccination",
      "validity")

  private val personAdapter: JsonAdapter<Person> = moshi.adapter<Person>(Person::class.java,
      emptySet(), "person")

  private val vaccinationAdapter: JsonAdapter<Vaccination> =
      moshi.adapter<Vaccination>(Vaccination::class.java, emptySet(), "vaccination")

  private val validityAdapter: JsonAdapter<Validity> = moshi.adapter<Validity>(Validity::class.java,
      emptySet(), "validity")

  override fun fromJson(reader: JsonReader): CertificateDecodingResponse {
    var person: Person? = null
    var vaccination: Vaccination? = null
    var validity: Validity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the field's index in options: 0 person, 1 vaccination, 2 validity, and
      // -1 for a name not listed.
      when (reader.selectName(options)) {
        0 -> person = personAdapter.fromJson(reader) ?: throw Util.unexpectedNull("person", "person",
            reader)
        // No null check here, so an explicit JSON null leaves vaccination null, just as an absent
        // field does.
        1 -> vaccination = vaccinationAdapter.fromJson(reader)
        2 -> validity = validityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validity",
            "validity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-property checks run only after endObject, so fields may appear in any order, and a
    // repeated name keeps the last value read.
    return CertificateDecodingResponse(
        person = person ?: throw Util.missingProperty("person", "person", reader),
        vaccination = vaccination,
        validity = validity ?: throw Util.missingProperty("validity", "validity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CertificateDecodingResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("person")
    personAdapter.toJson(writer, value.person)
    writer.name("vaccination")
    vaccinationAdapter.toJson(writer, value.vaccination)
    writer.name("validity")
    validityAdapter.toJson(writer, value.validity)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("CertificateDecodingResponse").append(')')
  }
}
