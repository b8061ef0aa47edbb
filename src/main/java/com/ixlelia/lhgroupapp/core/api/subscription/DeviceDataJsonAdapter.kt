/*
 * Converts DeviceData to and from a JSON object with ten string properties using Moshi. fromJson
 * reads keys in any order into local variables and keeps a bitmask of whether deviceType and
 * provider were seen. It then calls the constructor directly, or, if either was absent, calls a
 * reflectively found defaults constructor that it caches in constructorRef. toJson writes every
 * property back in a fixed order, and both directions share the name table and string adapters
 * built once at construction.
 */
package com.ixlelia.lhgroupapp.core.api.subscription

import com.ixlelia.lhgroupapp.notification.data.subscription.api.DeviceData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceDataJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceData>() {
    /**
     * The position of each name here is the index selectName returns, so it must match its branch
     * in fromJson; a name not in the list comes back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "countryRegion",
            "deviceId", "osVersion", "deviceName", "deviceType", "appVersion",
            "pushNotificationToken", "appId", "provider")

    /**
     * Shared by the nine properties that must not be null; when it reads a JSON null, fromJson
     * turns the result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "language")

    /**
     * Used only for pushNotificationToken, the one property that may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pushNotificationToken")

    /**
     * Holds the defaults constructor after its first reflective lookup. Concurrent first calls may
     * each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceData>? = null

    /**
     * Unknown keys are skipped with their values, and a repeated key keeps its last value. A JSON
     * null for any property except pushNotificationToken throws unexpectedNull at once. A required
     * property that never appears throws missingProperty only after the whole object is read.
     */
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
        // All bits start set. Bit 5 (deviceType) and bit 9 (provider) match those parameters'
        // positions and are cleared when the keys are read, so a bit still set tells the defaults
        // constructor to use its own value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    language = stringAdapter.fromJson(reader)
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
                    // 0xffffffdf clears only bit 5 (0x20), and only after the null check, so a
                    // cleared bit means a non-null value was read.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    appVersion = stringAdapter.fromJson(reader)
                    if (appVersion == null) {
                        throw Util.unexpectedNull("appVersion", "appVersion", reader)
                    }
                }
                7 -> pushNotificationToken = nullableStringAdapter.fromJson(reader)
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
                    // 0xfffffdff clears only bit 9 (0x200).
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffddf is -1 with bits 5 and 9 cleared, meaning both were read. If provider is
        // absent, mask0 ends as 0xffffffdf, so the reflective branch runs with bit 9 still set.
        if (mask0 == 0xfffffddf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (language == null) {
                throw Util.missingProperty("language", "language", reader)
            }
            if (countryRegion == null) {
                throw Util.missingProperty("countryRegion", "countryRegion", reader)
            }
            if (deviceId == null) {
                throw Util.missingProperty("deviceId", "deviceId", reader)
            }
            if (osVersion == null) {
                throw Util.missingProperty("osVersion", "osVersion", reader)
            }
            if (deviceName == null) {
                throw Util.missingProperty("deviceName", "deviceName", reader)
            }
            if (appVersion == null) {
                throw Util.missingProperty("appVersion", "appVersion", reader)
            }
            if (appId == null) {
                throw Util.missingProperty("appId", "appId", reader)
            }
            // The two casts hold because each bit is cleared only after a non-null read;
            // pushNotificationToken may still be null here.
            return DeviceData(language, countryRegion, deviceId, osVersion, deviceName,
                    deviceType as String, appVersion, pushNotificationToken, appId,
                    provider as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DeviceData> = this.constructorRef ?:
                    DeviceData::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the parameter order, with mask0 and a null marker appended.
            // deviceType or provider may be null here, and their set bits make the constructor use
            // its defaults. Required properties are checked in parameter order, so the first one
            // missing is the one reported.
            return localConstructor.newInstance(language ?: throw Util.missingProperty("language",
                    "language", reader), countryRegion ?: throw Util.missingProperty("countryRegion",
                    "countryRegion", reader), deviceId ?: throw Util.missingProperty("deviceId",
                    "deviceId", reader), osVersion ?: throw Util.missingProperty("osVersion",
                    "osVersion", reader), deviceName ?: throw Util.missingProperty("deviceName",
                    "deviceName", reader), deviceType, appVersion ?:
                    throw Util.missingProperty("appVersion", "appVersion", reader),
                    pushNotificationToken, appId ?: throw Util.missingProperty("appId",
                    "appId", reader), provider, mask0, null)
        }
    }

    /**
     * Writes all ten names in the order of options, always including deviceType and provider. A
     * null object is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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

    /**
     * Capacity 32 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 10 for
     * "DeviceData" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DeviceData").append(')')
    }
}
