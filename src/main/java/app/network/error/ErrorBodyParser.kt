/*
 * Converts the error body of an HttpException into an instance of the requested class using the
 * Retrofit converter for that class, returning null when there is no response, no body, or
 * conversion fails.
 */
package app.network.error

import kotlin.reflect.KClass
import logging.Logger2
import retrofit2.HttpException
import retrofit2.Retrofit

class ErrorBodyParser {
    fun parseErrorBody(
        retrofit: Retrofit,
        httpException: HttpException,
        errorClass: KClass<*>,
    ): Any? {
        return try {
            val errorBody = httpException.response()?.errorBody()
            errorBody?.let {
                val errorType = errorClass.java
                val converter = retrofit.responseBodyConverter<Any>(errorType, emptyArray())
                converter.convert(it)
            }
        } catch (e: Exception) {
            Logger2.logError("Error body cannot be parsed: ${e.message}")
            null
        }
    }
}
