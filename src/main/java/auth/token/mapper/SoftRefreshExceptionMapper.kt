/*
 * Wraps three refresh failures in SoftRefreshTokenException and passes the original to it: an
 * empty refresh token, an expired one and an unknown refresh error. Any other throwable is
 * returned unchanged as the same instance.
 */
package auth.token.mapper

import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.OneIdEmptyRefreshToken
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.OneIdErrorRefreshUnknownReason
import com.ixlelia.lhgroupapp.core.auth.SoftRefreshTokenException
import com.ixlelia.lhgroupapp.login.profile.oneid.refresh.OneIdExpiredRefreshToken

class SoftRefreshExceptionMapper : ExceptionMapper {

    private fun wrapInSoftRefreshException(throwable: Throwable) =
        SoftRefreshTokenException(throwable)

    override fun map(throwable: Throwable) = when (throwable) {
        is OneIdEmptyRefreshToken,
        is OneIdExpiredRefreshToken,
        is OneIdErrorRefreshUnknownReason
        -> wrapInSoftRefreshException(throwable)
        else -> throwable
    }

}
