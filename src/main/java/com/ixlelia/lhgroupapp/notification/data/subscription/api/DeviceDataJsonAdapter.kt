/*
 * Reads and writes DeviceData as a JSON object for Moshi. fromJson collects each known field into
 * a local, skips unknown names, and records in mask0 which defaulted fields were present. It then
 * calls the primary constructor if both were present, or otherwise the Kotlin defaults
 * constructor, which it looks up reflectively and caches. toJson writes all ten fields in a fixed
 * order.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class DeviceDataJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceData>() {
  /**
   * The index of each name here is what selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("language", "countryRegion",
      "deviceId", "osVersion", "deviceName", "deviceType", "appVersion",
      "pushNotificationToken", "appId", "provider")

  /**
   * One adapter handles every non-null String field, and pushNotificationToken gets its own
   * nullable-typed reference because it alone may be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pushNotificationToken")

  @Volatile
  private var constructorRef: Constructor<DeviceData>? = null

  override fun fromJson(reader: JsonReader): DeviceData {
    var language: String? = null
    var countryRegion: String? = null
    var deviceId: String? = null
    var osVersion: String? = null
    var deviceName: String? = null
    var deviceType: String? = null
    var appVersion: String? = null
    var pushNotificationToken: String? = null
    var appId: String? = null
    var provider: String? = null
    // -1 has every bit set, and each bit still set marks a parameter whose default should be used.
    // Bit 5 is deviceType and bit 9 is provider, matching their parameter positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops both the unknown key and its whole value, nested content included.
          reader.skipValue()
        }
        0 -> {
          language = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here, while a missing key is caught
          // only after the loop by missingProperty.
          if (language == null) {
            throw Util.unexpectedNull("language", "language", reader)
          }
        }
        1 -> {
          countryRegion = stringAdapter.fromJson(reader)
          if (countryRegion == null) {
            throw Util.unexpectedNull("countryRegion", "countryRegion", reader)
          }
        }
        2 -> {
          deviceId = stringAdapter.fromJson(reader)
          if (deviceId == null) {
            throw Util.unexpectedNull("deviceId", "deviceId", reader)
          }
        }
        3 -> {
          osVersion = stringAdapter.fromJson(reader)
          if (osVersion == null) {
            throw Util.unexpectedNull("osVersion", "osVersion", reader)
          }
        }
        4 -> {
          deviceName = stringAdapter.fromJson(reader)
          if (deviceName == null) {
            throw Util.unexpectedNull("deviceName", "deviceName", reader)
          }
        }
        5 -> {
          deviceType = stringAdapter.fromJson(reader)
          if (deviceType == null) {
            throw Util.unexpectedNull("deviceType", "deviceType", reader)
          }
          // Clearing bit 5 (0x20) records that deviceType was supplied: -1 and 0xffffffdf leaves
          // 0xffffffdf.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          appVersion = stringAdapter.fromJson(reader)
          if (appVersion == null) {
            throw Util.unexpectedNull("appVersion", "appVersion", reader)
          }
        }
        7 -> {
          // There is no null check, so an explicit null and an absent key both leave the token
          // null.
          pushNotificationToken = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          appId = stringAdapter.fromJson(reader)
          if (appId == null) {
            throw Util.unexpectedNull("appId", "appId", reader)
          }
        }
        9 -> {
          provider = stringAdapter.fromJson(reader)
          if (provider == null) {
            throw Util.unexpectedNull("provider", "provider", reader)
          }
          // Clearing bit 9 (0x200) records that provider was supplied.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffddf is -1 with bits 5 and 9 both cleared, meaning both defaulted fields were present.
    // The casts below cannot fail, because each branch that cleared a bit already rejected null.
    return if (mask0 == 0xfffffddf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DeviceData(
          language = language ?: throw Util.missingProperty("language", "language", reader),
          countryRegion = countryRegion ?: throw Util.missingProperty("countryRegion",
              "countryRegion", reader),
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion",
              reader),
          deviceName = deviceName ?: throw Util.missingProperty("deviceName",
              "deviceName", reader),
          deviceType = deviceType as String,
          appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion",
              reader),
          pushNotificationToken = pushNotificationToken,
          appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
          provider = provider as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the non-synthetic canonical
      // constructor.
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: DeviceData::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stored after the first lookup so later calls skip getDeclaredConstructor.
        this.constructorRef = it
      }
      // The trailing mask tells Kotlin which arguments to replace with defaults, so deviceType or
      // provider may be passed as null while their bits stay set. The final null fills the marker
      // parameter. For example, if only provider is missing the mask is 0xffffffdf, and provider
      // becomes "FCM".
      constructor.newInstance(
          language ?: throw Util.missingProperty("language", "language", reader),
          countryRegion ?: throw Util.missingProperty("countryRegion", "countryRegion",
              reader),
          deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
          deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader),
          deviceType,
          appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
          pushNotificationToken,
          appId ?: throw Util.missingProperty("appId", "appId", reader),
          provider,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeviceData?) {
    // Accepts only non-null values, and the message points callers to nullSafe() for nullable
    // ones.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in declaration order, and the token goes through the nullable adapter
    // because it may be null.
    writer.beginObject()
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("countryRegion")
    stringAdapter.toJson(writer, value_.countryRegion)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("osVersion")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("deviceName")
    stringAdapter.toJson(writer, value_.deviceName)
    writer.name("deviceType")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("pushNotificationToken")
    nullableStringAdapter.toJson(writer, value_.pushNotificationToken)
    writer.name("appId")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeviceData").append(')')
    }
}
