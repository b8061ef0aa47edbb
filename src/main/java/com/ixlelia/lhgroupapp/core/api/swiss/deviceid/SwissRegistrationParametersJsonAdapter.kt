/*
 * Reads and writes SwissRegistrationParameters as a JSON object whose keys differ from the Kotlin
 * names: "deviceData" maps to deviceParameters, and "transactionId" keeps its name. fromJson scans
 * the keys in any order and collects both values in local nullable variables. It builds the object
 * only after the closing brace, so a missing key raises missingProperty and an explicit JSON null
 * raises unexpectedNull. toJson always writes both keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.swiss.deviceid

import com.ixlelia.lhgroupapp.core.auth.swiss.DeviceParameters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwissRegistrationParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwissRegistrationParameters>() {
    /**
     * Positions in this list drive the when branches: index 0 is deviceData and index 1 is
     * transactionId. Reordering these names without reordering the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceData", "transactionId")

    private val deviceParametersAdapter: JsonAdapter<DeviceParameters> =
            moshi.adapter(DeviceParameters::class.java, emptySet(), "deviceParameters")

    private val transactionIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "transactionId")

    override fun fromJson(reader: JsonReader): SwissRegistrationParameters {
        var deviceParameters: DeviceParameters? = null
        var transactionId: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceParameters = deviceParametersAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceParameters", "deviceData", reader)
                1 -> transactionId = transactionIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("transactionId", "transactionId", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SwissRegistrationParameters(
                deviceParameters = deviceParameters ?: throw
                        Util.missingProperty("deviceParameters", "deviceData", reader),
                transactionId = transactionId ?: throw
                        Util.missingProperty("transactionId", "transactionId", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need null must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SwissRegistrationParameters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceData")
        deviceParametersAdapter.toJson(writer, value.deviceParameters)
        writer.name("transactionId")
        transactionIdAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SwissRegistrationParameters").append(')')
    }
}
