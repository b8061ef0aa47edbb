/*
 * Reads and writes SubscriptionRequest as a JSON object with two required fields. Each field is
 * delegated to a child adapter obtained from Moshi: DeviceData for deviceData, and a
 * List<Subscription> adapter for subscriptions. fromJson accepts the fields in any order, ignores
 * unknown names, and constructs the request only once the object is closed. Absent or null fields
 * raise an error.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SubscriptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceData", "subscriptions")

    private val deviceDataAdapter: JsonAdapter<DeviceData> = moshi.adapter(DeviceData::class.java, emptySet(), "deviceData")

    /**
     * Types.newParameterizedType keeps the element type, so each list entry is parsed and written
     * by Moshi's Subscription adapter rather than as a raw map.
     */
    private val subscriptionsAdapter: JsonAdapter<List<Subscription>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Subscription::class.java), emptySet(), "subscriptions")

    override fun fromJson(reader: JsonReader): SubscriptionRequest {
        reader.beginObject()
        var deviceData: DeviceData? = null
        var subscriptions: List<Subscription>? = null
        while (reader.hasNext()) {
            // Index 0 matches deviceData, 1 matches subscriptions, and -1 any other name, whose
            // value is skipped whole, including nested objects.
            when (reader.selectName(this.options)) {
                0 -> deviceData =
                    this.deviceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceData", "deviceData", reader)
                1 -> subscriptions =
                    this.subscriptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is present and non-null, so it passes and yields an empty subscriptions
        // list. A missing key or a JSON null throws.
        return SubscriptionRequest(
            deviceData = deviceData ?: throw Util.missingProperty("deviceData", "deviceData", reader),
            subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader)
        )
    }

    /**
     * Null input throws instead of writing JSON null; callers wanting null output must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SubscriptionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceData")
        this.deviceDataAdapter.toJson(writer, value_.deviceData)
        writer.name("subscriptions")
        this.subscriptionsAdapter.toJson(writer, value_.subscriptions)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("SubscriptionRequest").append(')')
        }
    }
}
