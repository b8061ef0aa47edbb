/*
 * Turns a Retrofit HttpException into an app error type chosen by its HTTP status code, carrying
 * over the response's status message.
 */
package app.errors

import com.ixlelia.lhgroupapp.core.errorhandler.http.HttpError
import com.ixlelia.lhgroupapp.core.errorhandler.http.HttpError400
import com.ixlelia.lhgroupapp.core.errorhandler.http.HttpError403
import com.ixlelia.lhgroupapp.core.errorhandler.http.HttpError404
import com.ixlelia.lhgroupapp.core.errorhandler.http.HttpError500
import retrofit2.HttpException

class HttpErrorMapper {
    /**
     * Codes 400, 403, 404 and 500 get dedicated error types; any other code, for example 401,
     * falls to the generic HttpError, which also keeps the numeric code.
     */
    fun mapToHttpError(throwable: HttpException): Throwable {
        val code = throwable.code()
        val message = throwable.message()

        return when (code) {
            400 -> {
                HttpError400(message)
            }
            500 -> {
                HttpError500(message)
            }
            403 -> {
                HttpError403(message)
            }
            404 -> {
                HttpError404(message)
            }
            else -> {
                HttpError(code, message)
            }
        }
    }

}
