/*
 * Turns raw access-token values into AccessToken objects whose validity is an absolute time in
 * epoch seconds. Both public mappers throw OneIdMissingPropertyException for a null or empty
 * token. An expiry that gives no positive timestamp is reported through the ErrorReporter and
 * stored as 0 instead of failing.
 */
package auth.token.mapper

import app.errorreporting.ErrorReporter
import auth.token2.AccessToken
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.OneIdInvalidTimestampException
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.OneIdMissingPropertyException
import datetime.DateProvider
import datetime.toEpochSeconds

class AccessTokenMapper(
    private val currentDateTimeProvider: DateProvider,
    private val errorReportLogger: ErrorReporter
) {

    /**
     * Reports the bad expiry and still returns a token with validity 0, so callers always receive
     * a token.
     */
    private fun createInvalidAccessToken(
        accessToken: String,
        message: String
    ): AccessToken {
        errorReportLogger.report(OneIdInvalidTimestampException(message))
        return createAccessToken(accessToken, 0)
    }

    private fun createAccessToken(accessToken: String, validityTimestamp: Long) =
        AccessToken(accessToken, validityTimestamp)

    fun mapFromRefreshResponse(
        accessTokenValue: String,
        expiresIn: Long
    ): AccessToken {
        val token = accessTokenValue.takeIf(String::isNotEmpty)
            ?: throw OneIdMissingPropertyException("Access token")
        // expiresIn is relative seconds added to the current time. For example, now 1,000 plus
        // 3,600 gives 4,600. Only a negative expiresIn at least as large as now reaches the
        // invalid branch.
        val timestamp = currentDateTimeProvider.now.toEpochSeconds() + expiresIn
        return if (timestamp > 0) {
            createAccessToken(token, timestamp)
        } else {
            createInvalidAccessToken(token, "Access Token from RefreshTokenResponse ($expiresIn)")
        }
    }

    fun mapFromTokenResponse(
        accessTokenValue: String?,
        accessTokenExpirationTime: Long?
    ): AccessToken {
        val token = accessTokenValue?.takeIf(String::isNotEmpty)
            ?: throw OneIdMissingPropertyException("Access token")
        // Here the expiry is an absolute time in milliseconds, divided down to seconds, so
        // 1,500,000 gives 1,500. Null, negatives and values under 1,000 all end up null and take
        // the invalid branch, since values under 1,000 divide to 0.
        val validityTimestamp = accessTokenExpirationTime?.div(1000)?.takeIf { it > 0 }
        return if (validityTimestamp != null && validityTimestamp > 0) {
            createAccessToken(token, validityTimestamp)
        } else {
            createInvalidAccessToken(
                token,
                "Access Token from TokenResponse ($accessTokenExpirationTime)"
            )
        }
    }

}
