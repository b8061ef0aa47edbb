/*
 * Maps TalteRioResponse to and from a JSON object with three strings, "currency", "currencySymbol"
 * and "decisionId", the boolean "currencySymbolPrefixed", and an array of offers under
 * "fareTeaserOffers" that becomes the property talteRioOffers. fromJson collects the five values
 * as keys arrive in any order. Each array element is delegated to the adapter Moshi resolves for
 * TalteRioOfferResponse, and the response is built only after the object closes with all five set.
 * toJson writes the five keys back in the option order.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [TalteRioResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class TalteRioResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TalteRioResponse>() {
    /**
     * Indices: "currency" 0, "currencySymbol" 1, "currencySymbolPrefixed" 2, "decisionId" 3,
     * "fareTeaserOffers" 4; the last is matched by its JSON name, not the property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "currencySymbol", "currencySymbolPrefixed", "decisionId", "fareTeaserOffers")

    /**
     * One adapter is shared by currency, currencySymbol and decisionId; "currency" only labels
     * lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Only JSON true or false is accepted for "currencySymbolPrefixed".
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "currencySymbolPrefixed")

    /**
     * A failure in any single offer, such as one lacking "price", aborts reading the whole
     * response.
     */
    private val listOfTalteRioOfferResponseAdapter: JsonAdapter<List<TalteRioOfferResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TalteRioOfferResponse::class.java), emptySet(), "talteRioOffers")

    override fun fromJson(reader: JsonReader): TalteRioResponse {
        var currency: String? = null
        var currencySymbol: String? = null
        var currencySymbolPrefixed: Boolean? = null
        var decisionId: String? = null
        var talteRioOffers: List<TalteRioOfferResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("currency", "currency", reader)
                1 -> currencySymbol = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("currencySymbol", "currencySymbol", reader)
                2 -> currencySymbolPrefixed = booleanAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("currencySymbolPrefixed", "currencySymbolPrefixed", reader)
                3 -> decisionId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("decisionId", "decisionId", reader)
                // Errors carry the property name and then the JSON key, so a null array is
                // reported against "fareTeaserOffers".
                4 -> talteRioOffers = listOfTalteRioOfferResponseAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("talteRioOffers", "fareTeaserOffers", reader)
                -1 -> {
                    reader.skipName()
                    // An unmatched name is still unread after selectName, so it is skipped before
                    // its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty offers array passes as an empty list, while a missing key fails, reported in
        // argument order starting from "currency".
        return TalteRioResponse(
            currency = currency ?: throw JsonErrors.missingProperty("currency", "currency", reader),
            currencySymbol = currencySymbol ?: throw JsonErrors.missingProperty("currencySymbol", "currencySymbol", reader),
            currencySymbolPrefixed = currencySymbolPrefixed ?: throw JsonErrors.missingProperty("currencySymbolPrefixed", "currencySymbolPrefixed", reader),
            decisionId = decisionId ?: throw JsonErrors.missingProperty("decisionId", "decisionId", reader),
            talteRioOffers = talteRioOffers ?: throw JsonErrors.missingProperty("talteRioOffers", "fareTeaserOffers", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TalteRioResponse?) {
        // Null is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("currencySymbol")
        stringAdapter.toJson(writer, value_.currencySymbol)
        writer.name("currencySymbolPrefixed")
        booleanAdapter.toJson(writer, value_.currencySymbolPrefixed)
        writer.name("decisionId")
        stringAdapter.toJson(writer, value_.decisionId)
        // The offers are written back under "fareTeaserOffers", so serialized output matches what
        // fromJson reads.
        writer.name("fareTeaserOffers")
        listOfTalteRioOfferResponseAdapter.toJson(writer, value_.talteRioOffers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TalteRioResponse)"
}
