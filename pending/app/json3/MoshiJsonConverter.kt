package app.json3

import adapters.MoshiAdapterFactory
import app.json.JsonConverter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType

/**
 * Implementation of [JsonConverter] using Moshi library
 */
class MoshiJsonConverter : JsonConverter {
    /**
     * The factory is registered before build, so its adapters apply to every conversion.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(MoshiAdapterFactory())
        .build()

    /**
     * A null object returns null, not the JSON text "null".
     */
    override fun <T> toJson2(anObject: T, clazz: Class<T>): String? =
        anObject?.let { moshi.adapter(clazz).toJson(anObject) }

    override fun <T> fromJson2(json: String?, clazz: Class<T>): T? =
        json?.let { moshi.adapter(clazz).fromJson(json) }

    /**
     * The ParameterizedType keeps generic arguments, such as a list's element type, which a Class
     * would lose.
     */
    override fun <T> fromJsonType(json: String?, type: ParameterizedType): T? =
        json?.let { moshi.adapter<T>(type).fromJson(json) }

    override fun <T> toJsonType(anObject: T, type: ParameterizedType): String? =
        anObject?.let { moshi.adapter<T>(type).toJson(anObject) }
}
