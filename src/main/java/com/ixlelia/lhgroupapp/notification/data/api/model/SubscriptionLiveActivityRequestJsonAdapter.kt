/*
 * Converts SubscriptionLiveActivityRequest to and from JSON by handing each of its two nested
 * objects to the adapters Moshi supplies for their types. fromJson gathers both values while it
 * scans the keys and builds the request after the object closes. toJson writes deviceData and then
 * liveActivityData.
 */
package com.ixlelia.lhgroupapp.notification.data.api.model

import com.ixlelia.lhgroupapp.notification.data.subscription.api.DeviceData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionLiveActivityRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionLiveActivityRequest>() {
    /**
     * Index 0 is deviceData and 1 is liveActivityData, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceData",
        "liveActivityData")

    /**
     * This adapter is resolved once from Moshi, so the format of DeviceData itself is set by
     * whatever adapter Moshi holds for that type.
     */
    private val deviceDataAdapter: JsonAdapter<DeviceData> = moshi.adapter(DeviceData::class.java,
        emptySet(), "deviceData")

    private val liveActivityDataAdapter: JsonAdapter<LiveActivityData> =
        moshi.adapter(LiveActivityData::class.java,
        emptySet(), "liveActivityData")

    override fun fromJson(reader: JsonReader): SubscriptionLiveActivityRequest {
        reader.beginObject()

        var deviceData: DeviceData? = null
        var liveActivityData: LiveActivityData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Parse "deviceData" property
                    deviceData = deviceDataAdapter.fromJson(reader)
                    // An explicit JSON null throws here, while an absent key is caught later by
                    // missingProperty.
                    if (deviceData == null) {
                        throw Util.unexpectedNull("deviceData",
                            "deviceData", reader)
                    }
                }

                1 -> {
                    // Parse "liveActivityData" property
                    liveActivityData = liveActivityDataAdapter.fromJson(reader)
                    if (liveActivityData == null) {
                        throw Util.unexpectedNull("liveActivityData",
                            "liveActivityData", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // The unknown key's name and value are both skipped, so extra fields do not
                    // fail parsing.
                    reader.skipValue()
                }
            }
        }

        // If either property is still null once the object is closed, the build below throws, so
        // an object with only deviceData fails on liveActivityData.
        reader.endObject()

        // Return SubscriptionLiveActivityRequest object
        return SubscriptionLiveActivityRequest(
            deviceData = deviceData ?: throw Util.missingProperty("deviceData",
                "deviceData", reader),
            liveActivityData = liveActivityData ?: throw Util.missingProperty("liveActivityData",
                "liveActivityData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionLiveActivityRequest?) {
        // To write a JSON null instead, wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Serialize "deviceData" properties
        writer.name("deviceData")
        deviceDataAdapter.toJson(writer, value.deviceData)

        // Serialize "liveActivityData" properties
        writer.name("liveActivityData")
        liveActivityDataAdapter.toJson(writer, value.liveActivityData)

        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact length of "GeneratedJsonAdapter(SubscriptionLiveActivityRequest)": 21 +
        // 31 + 1.
        val sb = StringBuilder(53)
        sb.append("GeneratedJsonAdapter(").append("SubscriptionLiveActivityRequest").append(')')
        return sb.toString()
    }
}
