/*
 * Reads and writes FeedbackDescriptionPart as a JSON object with eight keys. It keeps one adapter
 * per value type rather than one per property, so stringAdapter serves name, version, date and
 * description. fromJson collects each value into a nullable local while the keys arrive in any
 * order. After endObject it builds the part and throws for any required key that never appeared.
 * groupId and rating are the only values that may be null or absent, and toJson writes all eight
 * keys in declaration order.
 */
package com.ixlelia.lhgroupapp.core.api.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Written by hand in the style of Moshi's code generator (the class carries @JsonClass(generateAdapter = true),
// so Moshi looks this adapter up by name).
class FeedbackDescriptionPartJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackDescriptionPart>() {
  /**
   * The positions in this list are the branch numbers in fromJson, from 0 for name through 7 for
   * params.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "version", "groupId", "date", "rating", "description", "categories", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "groupId")

  /**
   * javaObjectType asks for the boxed Integer. A JSON null can then come back as null instead of
   * failing the way a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rating")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "categories")

  private val listOfFeedbackParamAdapter: JsonAdapter<List<FeedbackParam>> = moshi.adapter(Types.newParameterizedType(List::class.java, FeedbackParam::class.java), emptySet(), "params")

  override fun fromJson(reader: JsonReader): FeedbackDescriptionPart {
    var name: String? = null
    var version: String? = null
    var groupId: String? = null
    var date: String? = null
    var rating: Int? = null
    var description: String? = null
    var categories: List<String>? = null
    var params: List<FeedbackParam>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value. Each occurrence of a required
      // key is null-checked on its own.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
          // A required value that is present but null fails here with unexpectedNull. A key that
          // never appears fails later with missingProperty, so the two errors tell null apart from
          // absent.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          version = stringAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
        }
        2 -> {
          groupId = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          date = stringAdapter.fromJson(reader)
          if (date == null) {
            throw Util.unexpectedNull("date", "date", reader)
          }
        }
        4 -> {
          rating = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
        6 -> {
          categories = listOfStringAdapter.fromJson(reader)
          if (categories == null) {
            throw Util.unexpectedNull("categories", "categories", reader)
          }
        }
        7 -> {
          params = listOfFeedbackParamAdapter.fromJson(reader)
          if (params == null) {
            throw Util.unexpectedNull("params", "params", reader)
          }
        }
      }
    }
    reader.endObject()
    return FeedbackDescriptionPart(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        groupId = groupId,
        date = date ?: throw Util.missingProperty("date", "date", reader),
        rating = rating,
        description = description ?: throw Util.missingProperty("description", "description", reader),
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackDescriptionPart?) {
    // Null input is refused rather than written. Callers that may hold null wrap this adapter with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("groupId")
    nullableStringAdapter.toJson(writer, value_.groupId)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("rating")
    // A null rating goes to the nullable adapter. The writer's serializeNulls setting then decides
    // whether the key is written as null or left out.
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("categories")
    listOfStringAdapter.toJson(writer, value_.categories)
    writer.name("params")
    listOfFeedbackParamAdapter.toJson(writer, value_.params)
    writer.endObject()
  }

  /**
   * 45 is the length of the built text: 21 for GeneratedJsonAdapter(, 23 for the class name and 1
   * for the bracket.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FeedbackDescriptionPart").append(')')
    }
}
