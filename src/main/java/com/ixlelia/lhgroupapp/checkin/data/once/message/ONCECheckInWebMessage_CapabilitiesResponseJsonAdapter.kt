/*
 * Converts a CapabilitiesResponse to and from a JSON object whose listOfCapabilities key holds an
 * array of strings, mapped to the capabilities property. Reading collects that key into a local,
 * skips unknown keys and builds the response only after the object closes. Writing emits the one
 * key through the same list adapter.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [ONCECheckInWebMessage.CapabilitiesResponse].
 *
 * This adapter handles the serialization of capabilities response messages for ONCECheckIn.
 */
internal class ONCECheckInWebMessage_CapabilitiesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ONCECheckInWebMessage.CapabilitiesResponse>() {

    /**
     * Index 0 from selectName means listOfCapabilities, and this JSON key differs from the Kotlin
     * property name capabilities.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listOfCapabilities")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "capabilities")

    override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.CapabilitiesResponse {
        var capabilities: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, and if the key
                    // repeats, the last array wins.
                    capabilities = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("capabilities", "listOfCapabilities", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves capabilities null and fails with missingProperty, so both absent
        // and null lists are rejected, while an empty array [] is accepted as an empty list.
        return ONCECheckInWebMessage.CapabilitiesResponse(
            capabilities = capabilities ?: throw Util.missingProperty("capabilities", "listOfCapabilities", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ONCECheckInWebMessage.CapabilitiesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listOfCapabilities")
        listOfStringAdapter.toJson(writer, value.capabilities)
        writer.endObject()
    }

    override fun toString(): String {
        val originalToString = "GeneratedJsonAdapter(${"ONCECheckInWebMessage.CapabilitiesResponse"})"
        return originalToString
    }
}
