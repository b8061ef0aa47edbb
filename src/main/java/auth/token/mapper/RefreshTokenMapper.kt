/*
 * Builds RefreshToken objects whose validity is an absolute epoch-second timestamp. The expiry
 * comes either as a number of seconds from refresh responses or as text from token responses. Both
 * entry points throw OneIdMissingPropertyException when the token value is null or empty. Expiry
 * problems never throw; they are reported through the ErrorReporter and give a validity of 0.
 */
package auth.token.mapper

import app.errorreporting.ErrorReporter
import auth.token2.RefreshToken
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.OneIdInvalidTimestampException
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.OneIdMissingPropertyException
import datetime.DateProvider
import datetime.toEpochSeconds

class RefreshTokenMapper(
    private val currentDateTimeProvider: DateProvider,
    private val errorReportLogger: ErrorReporter
) {

    private fun requireRefreshToken(refreshTokenValue: String?): String =
        refreshTokenValue
            ?.takeIf(String::isNotEmpty)
            ?: throw OneIdMissingPropertyException("Refresh token")

    /**
     * Adds the relative expiry to now, so now 1,000 and expiry 600 give 1,600. A null expiry, or a
     * sum of 0 or less, is reported and replaced by 0.
     */
    private fun toValidityTimestamp(expirationTimeInSeconds: Long?, message: String): Long =
        expirationTimeInSeconds
            ?.plus(currentDateTimeProvider.now.toEpochSeconds())
            ?.takeIf { it > 0 }
            ?: reportInvalidTimestamp(message)

    /**
     * Returns 0 so it can serve as the fallback value of the elvis expression in
     * toValidityTimestamp.
     */
    private fun reportInvalidTimestamp(message: String): Long {
        errorReportLogger.report(OneIdInvalidTimestampException(message))
        return 0
    }

    private fun createRefreshToken(
        refreshToken: String,
        validityTimestamp: Long
    ) = RefreshToken(refreshToken, validityTimestamp)

    fun mapFromRefreshResponse(
        refreshTokenValue: String?,
        refreshTokenExpiresIn: Long?
    ): RefreshToken {
        val refreshToken = requireRefreshToken(refreshTokenValue)
        val validityTimestamp = toValidityTimestamp(
            expirationTimeInSeconds = refreshTokenExpiresIn,
            message = "Refresh Token from RefreshTokenResponse ($refreshTokenExpiresIn)"
        )
        return createRefreshToken(
            refreshToken = refreshToken,
            validityTimestamp = validityTimestamp
        )
    }


    fun mapFromTokenResponse(refreshTokenValue: String?, expiresIn: String?): RefreshToken {

        val refreshToken = requireRefreshToken(refreshTokenValue)
        // A null expiresIn stays null and is reported later by toValidityTimestamp. Text such as
        // "abc" makes toLong throw NumberFormatException, which is reported here and turned into
        // 0. That 0 then skips toValidityTimestamp, so the problem is reported only once.
        val expirationTimeInSeconds = expiresIn?.let {
            try {
                expiresIn.toLong()
            } catch (e: Exception) {
                reportInvalidTimestamp("Refresh Token from TokenResponse ($expiresIn). ${e.message}")
            }
        }
        // An expiry of 0 seconds (also the result of an unparsable value) keeps a validity timestamp of 0
        return if (expirationTimeInSeconds != 0L) {
            val validityTimestamp = toValidityTimestamp(
                expirationTimeInSeconds = expirationTimeInSeconds,
                message = "Refresh Token from TokenResponse ($expiresIn)"
            )
            createRefreshToken(
                refreshToken = refreshToken,
                validityTimestamp = validityTimestamp
            )
        } else {
            createRefreshToken(
                refreshToken = refreshToken,
                validityTimestamp = 0
            )
        }
    }
}
