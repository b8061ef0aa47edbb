/*
 * Implements JsonConverter over two Moshi instances: decoding reads through moshi and encoding
 * writes through moshiEncoder. Every method returns null for a null input without building an
 * adapter.
 */
package app.core

import app.json.JsonConverter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType

class MoshiJsonAdapter(
    private val moshi: Moshi,
    private val moshiEncoder: Moshi,
) : JsonConverter {

    override fun <T> fromJson2(json: String?, clazz: Class<T>): T? {
        return if (json != null) moshi.adapter(clazz).fromJson(json) else null
    }

    override fun <T> fromJsonType(json: String?, type: ParameterizedType): T? {
        return if (json != null) moshi.adapter<T>(type).fromJson(json) else null
    }

    override fun <T> toJson2(anObject: T, clazz: Class<T>): String? {
        return if (anObject != null) moshiEncoder.adapter(clazz).toJson(anObject) else null
    }

    /**
     * T is not checked against type, so the caller's T must match the ParameterizedType the
     * adapter is built from.
     */
    override fun <T> toJsonType(anObject: T, type: ParameterizedType): String? {
      return anObject?.let { moshiEncoder.adapter<T>(type).toJson(anObject) }
    }


}
