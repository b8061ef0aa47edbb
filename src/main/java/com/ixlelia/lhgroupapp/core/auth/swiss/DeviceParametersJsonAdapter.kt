/*
 * Reads and writes DeviceParameters as a JSON object using Moshi. fromJson makes one pass over the
 * object, sends each known key through a shared string, nullable-string or list adapter, and skips
 * unknown keys. A bit mask records which of the three defaulted properties were present. If all
 * three were seen it calls the constructor directly; otherwise it calls the Kotlin
 * default-arguments constructor by reflection and caches it in constructorRef. toJson writes all
 * ten properties in declaration order.
 */
package com.ixlelia.lhgroupapp.core.auth.swiss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceParametersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceParameters>() {
  /**
   * selectName returns a key's position in this list, so these indexes must match the when
   * branches and mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "language",
    "deviceId",
    "pushNotificationToken",
    "appPlatform",
    "osVersion",
    "deviceName",
    "deviceType",
    "appVersion",
    "appId",
    "permissions",
  )

  /**
   * One non-null String adapter serves every non-null string property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "language")

  /**
   * Used only for pushNotificationToken, so a JSON null there becomes null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pushNotificationToken")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "permissions")

  @Volatile
  private var constructorRef: Constructor<DeviceParameters>? = null

  override fun fromJson(reader: JsonReader): DeviceParameters {
    var language: String? = null
    var deviceId: String? = null
    var pushNotificationToken: String? = null
    var appPlatform: String? = null
    var osVersion: String? = null
    var deviceName: String? = null
    var deviceType: String? = null
    var appVersion: String? = null
    var appId: String? = null
    var permissions: List<String>? = null
    // All bits start set; clearing bit n marks parameter n as read. Only bits 3, 6 and 9
    // (appPlatform, deviceType, permissions) are ever cleared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null property throws here, before any default is
        // considered; a repeated key overwrites the earlier value.
        0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        2 -> pushNotificationToken = nullableStringAdapter.fromJson(reader)
        3 -> {
          appPlatform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appPlatform",
              "appPlatform", reader)
          // Clears bit 3 (0x8) so the synthetic constructor keeps the parsed appPlatform instead
          // of applying ANDROID.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
            "osVersion", reader)
        5 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName",
            "deviceName", reader)
        6 -> {
          deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
              "deviceType", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "appVersion", reader)
        8 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        9 -> {
          permissions = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("permissions", "permissions", reader)
          // Clears bit 9 (0x200); once bits 3 and 6 are also cleared, the mask equals 0xfffffdb7.
          mask = mask and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffdb7 is -1 with 0x8, 0x40 and 0x200 cleared, so all three defaulted properties were
    // read and the casts below cannot see null.
    if (mask == 0xfffffdb7.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor.
      return DeviceParameters(
        language = language ?: throw Util.missingProperty("language", "language", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        pushNotificationToken = pushNotificationToken,
        appPlatform = appPlatform as String,
        osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
        deviceName = deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader),
        deviceType = deviceType as String,
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
        permissions = permissions as List<String>
      )
    } else {
      // Reflectively invoke the synthetic constructor, using the default constructor marker
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef

      if (localConstructor == null) {
        // The parameters are the ten properties in order, then the Int mask and the marker type
        // that Kotlin adds to its default-arguments constructor.
        localConstructor = DeviceParameters::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
      }
      // Missing required properties still throw here. Defaulted properties may be passed as null
      // because their set mask bits make the constructor apply the declared defaults. For example,
      // JSON without deviceType leaves mask at 0xfffffdf7 with bit 6 set, so deviceType becomes
      // phone. The trailing null fills the marker slot.
      return localConstructor.newInstance(
        language ?: throw Util.missingProperty("language", "language", reader),
        deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        pushNotificationToken,
        appPlatform,
        osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
        deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader),
        deviceType,
        appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
        appId ?: throw Util.missingProperty("appId", "appId", reader),
        permissions,
        mask,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeviceParameters?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("pushNotificationToken")
    // Whether a null token is written as JSON null or left out depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.pushNotificationToken)
    writer.name("appPlatform")
    stringAdapter.toJson(writer, value.appPlatform)
    writer.name("osVersion")
    stringAdapter.toJson(writer, value.osVersion)
    writer.name("deviceName")
    stringAdapter.toJson(writer, value.deviceName)
    writer.name("deviceType")
    stringAdapter.toJson(writer, value.deviceType)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("appId")
    stringAdapter.toJson(writer, value.appId)
    writer.name("permissions")
    listOfStringAdapter.toJson(writer, value.permissions)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the result, GeneratedJsonAdapter(DeviceParameters).
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("DeviceParameters").append(')')
  }
}
