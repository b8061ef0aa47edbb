/*
 * Reads and writes ProfileDataResponse as a JSON object with six string keys. fromJson collects
 * the values in locals and records which keys appeared in a bit mask. When all six are present it
 * calls the constructor directly; otherwise it calls Kotlin's default-arguments constructor, which
 * fills each missing field with "". toJson always writes all six keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.profiledata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileDataResponse>() {
  /**
   * The order here gives the indexes that selectName returns, which are the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "accountType",
      "membershipStatus",
      "academicTitle",
      "firstName",
      "lastName",
      "uid")

  /**
   * One String adapter serves every field, because they all share the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountType")

  /**
   * Looked up on first need and cached; two threads may both look it up, and either one's result
   * is stored.
   */
  @Volatile
  private var constructorRef: Constructor<ProfileDataResponse>? = null

  /**
   * The capacity 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for the class name and
   * 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProfileDataResponse").append(')') }

  override fun fromJson(reader: JsonReader): ProfileDataResponse {
    var accountType: String? = null
    var membershipStatus: String? = null
    var academicTitle: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var uid: String? = null
    // All bits start set; reading key i clears bit i. A set bit tells the defaults constructor to
    // use that parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so unknown keys never fail the read.
          reader.skipValue()
        }
        0 -> {
          // If the adapter yields null here, reading stops with an error instead of falling back
          // to the default "".
          accountType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountType",
              "accountType", reader)
          // $mask = $mask and (1 shl 0).inv()
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          membershipStatus = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("membershipStatus", "membershipStatus", reader)
          // $mask = $mask and (1 shl 1).inv()
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          academicTitle = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("academicTitle", "academicTitle", reader)
          // $mask = $mask and (1 shl 2).inv()
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
          // $mask = $mask and (1 shl 3).inv()
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
          // $mask = $mask and (1 shl 4).inv()
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
          // $mask = $mask and (1 shl 5).inv()
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, so it is reached only when every key was
    // read.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are non-null, call the constructor directly.
      return ProfileDataResponse(
          accountType = accountType as String,
          membershipStatus = membershipStatus as String,
          academicTitle = academicTitle as String,
          firstName = firstName as String,
          lastName = lastName as String,
          uid = uid as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor, which takes additional masks.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ProfileDataResponse> = constructorRef ?:
        ProfileDataResponse::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
    // The locals of absent keys are still null, but their set mask bits make the constructor
    // ignore them; the final null is the marker argument.
    return localConstructor.newInstance(
        accountType,
        membershipStatus,
        academicTitle,
        firstName,
        lastName,
        uid,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ProfileDataResponse?) {
    // Nullable values must go through nullSafe(), which handles null before this method runs.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, so an empty string is emitted as "" rather than being left out.
    writer.beginObject()
    writer.name("accountType")
    stringAdapter.toJson(writer, value.accountType)
    writer.name("membershipStatus")
    stringAdapter.toJson(writer, value.membershipStatus)
    writer.name("academicTitle")
    stringAdapter.toJson(writer, value.academicTitle)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.endObject()
  }
}
