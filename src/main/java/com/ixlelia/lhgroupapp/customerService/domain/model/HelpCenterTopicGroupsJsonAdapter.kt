/*
 * Converts between a JSON object and a HelpCenterTopicGroups through its single groups key, a map
 * from string keys to boolean values. Other keys are skipped. Reading fails if groups is absent or
 * JSON null, so every result holds a map.
 */
package com.ixlelia.lhgroupapp.customerService.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Written by hand in the style of Moshi's code generator (the class carries @JsonClass(generateAdapter = true),
// so Moshi looks this adapter up by name).
class HelpCenterTopicGroupsJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterTopicGroups>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groups")

  /**
   * javaObjectType makes the value type java.lang.Boolean, because a map holds boxed values rather
   * than primitive booleans.
   */
  private val mapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType), emptySet(), "groups")

  override fun fromJson(reader: JsonReader): HelpCenterTopicGroups {
    var groups: Map<String, Boolean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          groups = mapOfStringBooleanAdapter.fromJson(reader)
          // An explicit null fails here and names the key; an absent key fails only once the
          // object is closed.
          if (groups == null) {
            throw Util.unexpectedNull("groups", "groups", reader)
          }
        }
      }
    }
    reader.endObject()
    // A groups key seen twice keeps its last map.
    return HelpCenterTopicGroups(
        groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HelpCenterTopicGroups?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groups")
    mapOfStringBooleanAdapter.toJson(writer, value_.groups)
    writer.endObject()
  }

  /**
   * 43 is the built string's length: 21 for the prefix, 21 for the class name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("HelpCenterTopicGroups").append(')')
    }
}
