/*
 * Turns a failure from the check-in URL request into a failed Single<CheckInUrlData>. Recognised
 * causes become CheckInError values, and all others pass through unchanged. mapThrowable checks
 * the exception class first and then ErrorTypeMapper's result, while endpoint errors are narrowed
 * further by their service error payload.
 */
package com.ixlelia.lhgroupapp.checkin.data

import io.reactivex.rxjava3.core.Single
import app.checkin2.CheckInUrlData
import auth.error.ErrorType
import auth.error.ErrorTypeMapper
import com.ixlelia.lhgroupapp.networking.data.EndpointException

class CheckInErrorMapper(
    private val errorTypeMapper: ErrorTypeMapper
) {
    fun mapThrowable(throwable: Throwable): Single<CheckInUrlData> {
        val errorType = errorTypeMapper.map(throwable)
        return when {
            // EndpointException is tested before the mapped error type, so it never becomes an
            // Akamai or no-connection error, whatever the mapper returns for it.
            throwable is EndpointException -> mapEndpointException(throwable)
            errorType is ErrorType.AkamaiFailure -> CheckInError.CheckInAkamaiError.toErrorSingle()
            errorType is ErrorType.Failure -> CheckInError.NoInternetConnection.toErrorSingle()
            else -> throwable.toErrorSingle()
        }
    }

    private fun mapEndpointException(exception: EndpointException): Single<CheckInUrlData> {
        val endpointError = exception.error
        return when (endpointError) {
            is CommonCheckInServiceError -> mapCommonServiceError(endpointError, exception)
            else -> exception.toErrorSingle()
        }
    }

    private fun mapCommonServiceError(
        error: CommonCheckInServiceError,
        exception: EndpointException
    ): Single<CheckInUrlData> {
        return when {
            // Not-possible is checked before closed, so an error for which both checks are true
            // maps to CheckInNotPossible.
            error.isCheckInNotPossible() -> CheckInError.CheckInNotPossible.toErrorSingle()
            error.isCheckInClose() -> CheckInError.CheckInWindowClosed.toErrorSingle()
            else -> exception.toErrorSingle()
        }
    }

    private fun Throwable.toErrorSingle(): Single<CheckInUrlData> {
        return Single.error(this)
    }
}
