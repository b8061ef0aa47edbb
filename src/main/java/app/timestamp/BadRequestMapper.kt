/*
 * Wraps throwables for which hasStatusCode(400) holds in BadRequestException and returns all
 * others unchanged.
 */
package app.timestamp

import app.errors.hasStatusCode
import com.ixlelia.lhgroupapp.core.repository.mds.BadRequestException

class BadRequestMapper {

    fun wrapIfBadRequest(throwable: Throwable): Throwable {
        return if (throwable.hasStatusCode(400)) {
            BadRequestException(throwable)
        } else throwable
    }
}
