/*
 * Converts ONCEPassenger to and from a JSON object with bookingReference, firstName, lastName and
 * documentIssued. bookingReference and lastName share one String adapter, firstName uses a
 * nullable String adapter and documentIssued a primitive boolean adapter. All of these adapters
 * are obtained from the Moshi instance at construction. The same adapters serve reading and
 * writing, so the four keys written by toJson are the ones fromJson expects.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [ONCEPassengerJsonAdapter] is a Moshi adapter for [ONCEPassenger]
 */
class ONCEPassengerJsonAdapter(moshi: Moshi) :
    JsonAdapter<ONCEPassenger>() {

    /**
     * Json String Options
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bookingReference", "firstName", "lastName", "documentIssued")

    /**
     * BookingReference, First/Last Name Adapter
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookingReference")
    /**
     * Typed String? so that a JSON null passes through instead of being rejected. toJson relies on
     * this to write a passenger with no first name.
     */
    private val firstNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * DocumentIssued Adapter
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "documentIssued")

    /**
     * Method to deserialize the JSON and return the ONCE Message data class
     */
    override fun fromJson(reader: JsonReader): ONCEPassenger {
        var bookingReference: String? = null
        var firstName: String? = null
        var lastName: String? = null
        // Boolean? rather than Boolean so that "not seen yet" differs from false.
        // {"documentIssued":false} still passes the missing check below.
        var documentIssued: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow options: 0 bookingReference, 1 firstName, 2 lastName, 3
            // documentIssued. Unmatched names give -1.
            when (reader.selectName(options)) {
                0 -> {
                    bookingReference =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bookingReference",
                            "bookingReference",
                            reader
                        )
                }
                1 -> {
                    firstName =
                        firstNameAdapter.fromJson(reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName",
                        "lastName",
                        reader
                    )
                }
                // A JSON null for this flag never yields a stored null. If the adapter returns
                // null, the elvis turns it into a JsonDataException naming documentIssued.
                3 -> {
                    documentIssued = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "documentIssued",
                        "documentIssued",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"bookingReference":"X","lastName":"Y"} every required key except documentIssued is
        // found, so construction stops at the documentIssued check with a missing-property error.
        return ONCEPassenger(
            bookingReference = bookingReference ?: throw Util.missingProperty(
                "bookingReference",
                "bookingReference",
                reader
            ),
            firstName = firstName,
            lastName = lastName ?: throw Util.missingProperty(
                "lastName",
                "lastName",
                reader
            ),
            documentIssued = documentIssued ?: throw Util.missingProperty(
                "documentIssued",
                "documentIssued",
                reader
            )
        )
    }

    /**
     * Method to serialize to JSON from an ONCE Message object
     */
    override fun toJson(writer: JsonWriter, value_: ONCEPassenger?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingReference")
        stringAdapter.toJson(writer, value_.bookingReference)
        writer.name("firstName")
        firstNameAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("documentIssued")
        // The flag is always written, as true or false, since the field cannot be null.
        booleanAdapter.toJson(writer, value_.documentIssued)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 for the prefix, 13 for "ONCEPassenger" and 1 for ')'.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ONCEPassenger").append(')')
    }
}
