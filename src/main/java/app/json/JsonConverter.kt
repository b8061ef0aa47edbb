package app.json

import java.lang.reflect.ParameterizedType

/**
 * The ParameterizedType variants handle generic types; the "2" variants take a plain Class.
 */
interface JsonConverter {
    fun <T : Any> fromJson(json: String, type: ParameterizedType): T

    fun <T : Any> fromJson2(json: String, clazz: Class<T>): T

    fun <T : Any> toJson(anObject: T?, type: ParameterizedType): String

    fun <T : Any?> toJson2(anObject: T, clazz: Class<T>): String

    /* Conversions by a parameterized type: reading null gives null; writing null gives "null". */
    fun <T> fromJsonType(json: String?, type: ParameterizedType): T?

    fun <T> toJsonType(anObject: T, type: ParameterizedType): String
}
