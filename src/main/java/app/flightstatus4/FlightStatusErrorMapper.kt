/*
 * Turns a failed network call's throwable into a domain exception and keeps the original as the
 * cause.
 */
package app.flightstatus4

import app.errors.hasStatusCode
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException

class FlightStatusErrorMapper {

    fun mapError(throwable: Throwable): RuntimeException {
        // 410 is checked before 404, and any other failure becomes a generic RuntimeException.
        return if (throwable.hasStatusCode(410)) // Gone
            EndpointGoneException(throwable)
        else if (throwable.hasStatusCode(404)) // Not Found
            EntryNotFoundException(throwable)
        else RuntimeException("Flight Status search failed", throwable)
    }
}
