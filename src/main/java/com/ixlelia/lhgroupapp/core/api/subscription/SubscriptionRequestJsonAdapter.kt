/*
 * Converts SubscriptionRequest to and from a JSON object with the members deviceData and
 * subscriptions. At construction it gets a DeviceData adapter and a List<Subscription> adapter
 * from Moshi. It passes each member's value to those adapters, so the nested object and the list
 * elements are read and written there rather than here.
 */
package com.ixlelia.lhgroupapp.core.api.subscription

import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription
import com.ixlelia.lhgroupapp.notification.data.subscription.api.DeviceData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceData", "subscriptions")

    private val deviceDataAdapter: JsonAdapter<DeviceData> =
            moshi.adapter(DeviceData::class.java, emptySet(), "deviceData")

    /**
     * Types.newParameterizedType builds the full List<Subscription> type, so Moshi returns an
     * adapter for a list of that element type rather than for a raw List.
     */
    private val subscriptionsAdapter: JsonAdapter<List<Subscription>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    Subscription::class.java), emptySet(), "subscriptions")

    /**
     * Unknown keys are skipped, and a JSON null for either member throws unexpectedNull inside the
     * loop. A member that is absent throws missingProperty only after the object closes. An empty
     * JSON array passes, since the list adapter returns a non-null empty list.
     */
    override fun fromJson(reader: JsonReader): SubscriptionRequest {
        var deviceData: DeviceData? = null
        var subscriptions: List<Subscription>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceData = deviceDataAdapter.fromJson(reader)
                    if (deviceData == null) {
                        throw Util.unexpectedNull("deviceData", "deviceData", reader)
                    }
                }
                1 -> {
                    subscriptions = subscriptionsAdapter.fromJson(reader)
                    if (subscriptions == null) {
                        throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
                    }
                }
            }
        }
        reader.endObject()
        return SubscriptionRequest(
                deviceData = deviceData ?: throw Util.missingProperty("deviceData", "deviceData",
                    reader),
                subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions",
                    "subscriptions", reader)
        )
    }

    /**
     * Writes deviceData first and subscriptions second, the same order as options; a null request
     * throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value_: SubscriptionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceData")
        deviceDataAdapter.toJson(writer, value_.deviceData)
        writer.name("subscriptions")
        subscriptionsAdapter.toJson(writer, value_.subscriptions)
        writer.endObject()
    }

    /**
     * 41 is the exact result length: 21 characters for the prefix, 19 for "SubscriptionRequest"
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SubscriptionRequest").append(')')
    }
}
