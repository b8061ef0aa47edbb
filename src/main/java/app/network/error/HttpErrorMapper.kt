/*
 * Turns an HttpException into an EndpointException holding the parsed error body when the service
 * method carries ErrorBodyType; every other throwable is returned as is.
 */
package app.network.error

import com.ixlelia.lhgroupapp.networking.data.EndpointException
import retrofit2.HttpException
import retrofit2.Retrofit

class HttpErrorMapper(private val errorBodyParser: ErrorBodyParser) {
    fun translate(
        annotations: Array<Annotation>,
        retrofit: Retrofit,
        throwable: Throwable,
    ): Throwable {
        // Only the first ErrorBodyType annotation is used.
        val errorBodyType = annotations.filterIsInstance<ErrorBodyType>().firstOrNull()
        return when {
            errorBodyType != null && throwable is HttpException -> {
                val errorBody = errorBodyParser.parseErrorBody(
                    retrofit,
                    throwable,
                    errorBodyType.type,
                )
                // When parsing yields null, the original HttpException is kept rather than lost.
                if (errorBody == null) {
                    throwable
                } else {
                    EndpointException(errorBody, throwable)
                }
            }

            else -> throwable
        }
    }
}
