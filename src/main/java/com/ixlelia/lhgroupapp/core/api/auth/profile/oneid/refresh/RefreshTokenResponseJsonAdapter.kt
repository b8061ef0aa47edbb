/*
 * Converts RefreshTokenResponse to and from JSON with Moshi. fromJson walks the object once, and
 * the index from the Options table picks the field. Unknown names are skipped, and an explicit
 * null for a required field fails at once. A missing required field fails only after the object is
 * closed. A bitmask records whether UdhSsoToken appeared, and it chooses between the plain
 * constructor and Kotlin's default-arguments constructor. That second constructor is found by
 * reflection once and kept in a volatile cache that all calls share. toJson writes the eight names
 * in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors
import java.lang.reflect.Constructor

class RefreshTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshTokenResponse>() {
  /**
   * selectName returns the position in this list, 0 for access_token through 7 for UdhSsoToken,
   * and the when branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in",
      "scope", "token_type", "refresh_token", "refresh_token_expires_in", "UCID", "UdhSsoToken")

  /**
   * All required String fields share this adapter, and the name passed in is used only for error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "expiresIn")

  /**
   * Reading a JSON null through this adapter yields null instead of failing, which is why
   * udhSsoToken may end up null even when its key is present.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "udhSsoToken")

  /**
   * Threads racing on the first lookup may each reflect the constructor, but they store the same
   * result, so the write needs no locking.
   */
  @Volatile
  private var constructorCache: Constructor<RefreshTokenResponse>? = null
  override fun fromJson(reader: JsonReader): RefreshTokenResponse {
    reader.beginObject()
    var accessToken: String? = null
    var expiresIn: Long? = null
    var scope: String? = null
    var tokenType: String? = null
    var refreshToken: String? = null
    var refreshTokenExpiresIn: Long? = null
    var ucid: String? = null
    var udhSsoToken: String? = null
    // Starting at -1 sets every bit, and a set bit asks the default-arguments constructor to use
    // the default. Bit 7 (0x80) belongs to udhSsoToken, the eighth parameter.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be consumed, or the next hasNext and selectName would
          // read from the wrong token.
          reader.skipName()
          reader.skipValue()
        }
        // unexpectedNull builds a JsonDataException carrying the reader's path, so an explicit
        // null here stops parsing before any object is built.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("accessToken", "access_token", reader)
        1 -> expiresIn = longAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("expiresIn", "expires_in", reader)
        2 -> scope = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("scope", "scope", reader)
        3 -> tokenType = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("tokenType", "token_type", reader)
        4 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("refreshToken", "refresh_token", reader)
        5 -> refreshTokenExpiresIn = longAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("refreshTokenExpiresIn", "refresh_token_expires_in", reader)
        6 -> ucid = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("ucid", "UCID", reader)
        // The bit is cleared even when the value is null, because the key was present.
        7 -> {
            udhSsoToken = nullableStringAdapter.fromJson(reader)
            // Marks the defaulted udhSsoToken parameter as explicitly set
            mask = mask and 0x80.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // If the key appeared, mask is -1 with bit 7 cleared, which is 0x80.inv() = -129, and the
    // direct constructor is used. If the key never appeared, mask stays -1 and control falls to
    // the reflective path, so udhSsoToken takes its declared default.
    if (mask == 0x80.inv()) {
      // Required fields are checked in parameter order, so when several are missing the error
      // names the first one, accessToken before expiresIn.
      return RefreshTokenResponse(
        accessToken = accessToken ?: throw JsonErrors.missingProperty("accessToken", "access_token",
            reader),
        expiresIn = expiresIn ?: throw JsonErrors.missingProperty("expiresIn", "expires_in", reader),
        scope = scope ?: throw JsonErrors.missingProperty("scope", "scope", reader),
        tokenType = tokenType ?: throw JsonErrors.missingProperty("tokenType", "token_type", reader),
        refreshToken = refreshToken ?: throw JsonErrors.missingProperty("refreshToken", "refresh_token",
            reader),
        refreshTokenExpiresIn = refreshTokenExpiresIn ?: throw
            JsonErrors.missingProperty("refreshTokenExpiresIn", "refresh_token_expires_in", reader),
        ucid = ucid ?: throw JsonErrors.missingProperty("ucid", "UCID", reader),
        udhSsoToken = udhSsoToken
      )
    }

    // The parameter types must match the constructor's compiled form: eight fields with the
    // non-null Longs as primitive long, then the int mask, then the marker. Adding or reordering a
    // field means updating this list and the mask bits.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorCache ?:
        RefreshTokenResponse::class.java.getDeclaredConstructor(String::class.java,
            Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            Long::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorCache = it
      }
    // The same required-field checks repeat here because this path builds the object from the same
    // nullable locals.
    return localConstructor.newInstance(
        accessToken ?: throw JsonErrors.missingProperty("accessToken", "access_token", reader),
        expiresIn ?: throw JsonErrors.missingProperty("expiresIn", "expires_in", reader),
        scope ?: throw JsonErrors.missingProperty("scope", "scope", reader),
        tokenType ?: throw JsonErrors.missingProperty("tokenType", "token_type", reader),
        refreshToken ?: throw JsonErrors.missingProperty("refreshToken", "refresh_token", reader),
        refreshTokenExpiresIn ?: throw
            JsonErrors.missingProperty("refreshTokenExpiresIn", "refresh_token_expires_in", reader),
        ucid ?: throw JsonErrors.missingProperty("ucid", "UCID", reader),
        udhSsoToken,
        mask,
        null           // DefaultConstructorMarker
    )
  }

  /**
   * Passing null throws a NullPointerException; callers that may hold null must use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: RefreshTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("expires_in")
    longAdapter.toJson(writer, value.expiresIn)
    writer.name("scope")
    stringAdapter.toJson(writer, value.scope)
    writer.name("token_type")
    stringAdapter.toJson(writer, value.tokenType)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("refresh_token_expires_in")
    longAdapter.toJson(writer, value.refreshTokenExpiresIn)
    writer.name("UCID")
    stringAdapter.toJson(writer, value.ucid)
    // Whether the key is written when udhSsoToken is null depends on the writer's serializeNulls
    // setting.
    writer.name("UdhSsoToken")
    nullableStringAdapter.toJson(writer, value.udhSsoToken)
    writer.endObject()
  }

  /**
   * A capacity of 42 is exact: 21 characters for the prefix and opening parenthesis, 20 for the
   * class name, and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')') }
}
