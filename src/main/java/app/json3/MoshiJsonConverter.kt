/*
 * Converts objects to and from JSON with a single Moshi instance that uses reflection to handle
 * Kotlin classes. The nullable helpers pass null through, and the JsonConverter overrides build on
 * them, turning a null result into an exception or the text null.
 */
package app.json3

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as MoshiAdapterFactory
import app.json.JsonConverter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType

/**
 * Implementation of [JsonConverter] using Moshi library
 */
class MoshiJsonConverter : JsonConverter {
    /**
     * Built once per converter; adapters are requested from it on every call.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(MoshiAdapterFactory())
        .build()

    fun <T> toJsonOrNull(anObject: T, clazz: Class<T>): String? =
        anObject?.let { moshi.adapter(clazz).toJson(anObject) }

    fun <T> fromJsonOrNull(json: String?, clazz: Class<T>): T? =
        json?.let { moshi.adapter(clazz).fromJson(json) }

    override fun <T> fromJsonType(json: String?, type: ParameterizedType): T? =
        json?.let { moshi.adapter<T>(type).fromJson(json) }

    override fun <T> toJsonType(anObject: T, type: ParameterizedType): String =
        moshi.adapter<T>(type).toJson(anObject)

    /* JsonConverter: the same conversions; a JSON "null" where a value is required is an error. */
    override fun <T : Any> fromJson(json: String, type: ParameterizedType): T =
        fromJsonType<T>(json, type) ?: throw JsonDataException("null for $type")

    /**
     * Malformed input throws from Moshi before the null check is reached.
     */
    override fun <T : Any> fromJson2(json: String, clazz: Class<T>): T =
        fromJsonOrNull(json, clazz) ?: throw JsonDataException("null for $clazz")

    override fun <T : Any> toJson(anObject: T?, type: ParameterizedType): String =
        toJsonType(anObject, type) ?: "null"

    override fun <T : Any?> toJson2(anObject: T, clazz: Class<T>): String =
        toJsonOrNull(anObject, clazz) ?: "null"
}
