/*
 * Reads and writes Person as a JSON object with familyName and givenName strings, each handled by
 * a String adapter obtained from Moshi at construction. Reading ignores unknown names, requires
 * familyName to be present and non-null, and lets givenName be null or absent. Writing passes both
 * fields to their adapters, familyName first.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Person>() {
  private val options: JsonReader.Options = JsonReader.Options.of("familyName", "givenName")

  private val familyNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "familyName")

  private val givenNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "givenName")

  override fun fromJson(reader: JsonReader): Person {
    var familyName: String? = null
    var givenName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> familyName = familyNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("familyName",
            "familyName", reader)
        // Unlike familyName, there is no null check: {"familyName":"A","givenName":null} and
        // {"familyName":"A"} both give a Person whose givenName is null.
        1 -> givenName = givenNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // familyName is checked only after the whole object is read, so {"givenName":"B"} fails with a
    // missing-property error rather than an unexpected-null error.
    return Person(
        familyName = familyName ?: throw Util.missingProperty("familyName", "familyName", reader),
        givenName = givenName
    )
  }

  override fun toJson(writer: JsonWriter, value: Person?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("familyName")
    familyNameAdapter.toJson(writer, value.familyName)
    writer.name("givenName")
    givenNameAdapter.toJson(writer, value.givenName)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Person").append(')')
  }
}
