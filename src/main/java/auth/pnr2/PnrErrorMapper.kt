/*
 * Converts a failure from PNR authentication into a RuntimeException for callers.
 * EndpointExceptions carrying a BookingVerificationServiceError become a PnrCancelledException or
 * an EntryNotFoundException. Every other failure is classified by the HTTP status of the
 * underlying throwable: 410 gives an EndpointGoneException, and anything else gives a generic
 * wrapper that keeps its cause.
 */
package auth.pnr2

import app.errors.hasStatusCode
import com.ixlelia.lhgroupapp.core.api.auth.pnr.verification.BookingVerificationServiceError
import com.ixlelia.lhgroupapp.login.pnr.PnrCancelledException
import com.ixlelia.lhgroupapp.networking.data.EndpointException
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException

class PnrErrorMapper {

    private fun toPnrException(
        error: BookingVerificationServiceError,
        exception: EndpointException
        ): java.lang.RuntimeException {
        // Cancellation is tested before not-found, so an error that matches both becomes
        // PnrCancelledException.
        return when {
            error.isPnrCancelledError() -> PnrCancelledException(source = exception)
            error.isPnrNotFoundError() -> EntryNotFoundException(source = exception)
            else -> toAuthException(exception.source)
        }
    }

    private fun fromEndpointException(exception: EndpointException): java.lang.RuntimeException {
        // For other endpoint errors, the status is read from the exception's source, not from the
        // EndpointException itself.
        return when (val error = exception.error) {
            is BookingVerificationServiceError -> toPnrException(error, exception)
            else -> toAuthException(exception.source)
        }
    }

    private fun toAuthException(throwable: Throwable): java.lang.RuntimeException {
        return when {
            // A 401 is reported as an authentication failure, not as an unknown PNR.
            // Unmatched errors are wrapped and keep their cause.
            throwable.hasStatusCode(code = 401) -> RuntimeException("Pnr authentication failed!", throwable)
            throwable.hasStatusCode(code = 410) -> EndpointGoneException(source = throwable)
            else -> RuntimeException("Pnr authentication failed!", throwable)
        }
    }

    /**
     * Public entry point; the result is always non-null and never the original throwable itself.
     */
    fun mapException(throwable: Throwable): RuntimeException {
        return when (throwable) {
            is EndpointException -> fromEndpointException(throwable)
            else -> toAuthException(throwable)
        }
    }
}
