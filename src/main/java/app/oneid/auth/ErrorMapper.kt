/*
 * Turns errors raised alongside a refresh token into OneID error types. Network failures pass
 * through unchanged; JSON parse failures, 401 responses and everything else each get their own
 * type, whose message is the plain error text, a semicolon, then an encrypted diagnostic block.
 * The block bundles the token's description, expiry state, estimated creation time, the error and
 * the current time in milliseconds.
 */
package app.oneid.auth

import app.auth.oneid.AesGcmEncryptor
import app.errors.hasStatusCode
import auth.error.ErrorChecker
import auth.token2.RefreshToken
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.OneIdErrorRefreshOtherError
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.OneIdErrorRefreshUnknownReason
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.OneIdInvalidRefreshTokenResponse
import com.squareup.moshi.JsonDataException
import datetime.EpochClock
import retrofit2.HttpException

internal class ErrorMapper(
    private val currentTimestampProvider: EpochClock,
    private val oneIdLogMessageEncryptor: AesGcmEncryptor,
    private val isNetworkErrorInteractor: ErrorChecker
) {

    /**
     * Branch order matters: the network check runs first, so a network failure is never wrapped,
     * and 401 is tested before the catch-all.
     */
    fun mapError(error: Throwable, refreshToken: RefreshToken): Throwable =
            when {
                isNetworkErrorInteractor.isFailure(error) -> error
                error is JsonDataException -> buildInvalidTokenResponse(error, refreshToken)
                error.hasStatusCode(401) -> buildUnknownReasonResponse(error as HttpException, refreshToken)
                else -> buildOtherErrorResponse(error, refreshToken)
            }


    private fun buildInvalidTokenResponse(
        error: Throwable,
        refreshToken: RefreshToken
    ): OneIdInvalidRefreshTokenResponse {
        // Falls back to toString() when the exception has no message, so the text is never the
        // literal "null".
        val originalMessage = error.message ?: error.toString()
        val errorMessage = "OneID: $originalMessage; ${buildEncryptedLogMessage(originalMessage, refreshToken)}"

        return OneIdInvalidRefreshTokenResponse(errorMessage)
    }

    private fun buildOtherErrorResponse(
        error: Throwable,
        refreshToken: RefreshToken
    ): OneIdErrorRefreshOtherError {
        val originalMessage = error.message ?: error.toString()
        val errorMessage =
                "OneID: $originalMessage; ${buildEncryptedLogMessage(originalMessage, refreshToken)}"

        return OneIdErrorRefreshOtherError(errorMessage)
    }

    private fun buildUnknownReasonResponse(
        error: HttpException,
        refreshToken: RefreshToken
    ): OneIdErrorRefreshUnknownReason {
        // HTTP errors use status code plus reason phrase, for example "401 Unauthorized", instead
        // of the exception message.
        val originalErrorMessage = "${error.code()} ${error.message()}"
        val errorMessage =
                "OneID: $originalErrorMessage; ${buildEncryptedLogMessage(originalErrorMessage, refreshToken)}"

        return OneIdErrorRefreshUnknownReason(errorMessage)
    }

    private fun buildEncryptedLogMessage(
        errorMessage: String,
        refreshToken: RefreshToken
    ): String {
        // Expiry is checked in epoch seconds, millis / 1000, matching the token's validity units;
        // trimIndent drops the shared leading indentation before encryption.
        val logMessage =
                """
            refreshToken: ${refreshToken.describe()}
            isRefreshTokenExpired: ${refreshToken.isExpired(currentTimestampProvider.getEpochMillis() / 1000)}
            tokensCreationDate: ${getTokenCreationDate(refreshToken)}
            error: $errorMessage
            logDate: ${currentTimestampProvider.getEpochMillis()}
        """.trimIndent()

        return oneIdLogMessageEncryptor.encrypt(logMessage)
    }

    /**
     * Estimates creation time as validity minus 180 days in seconds (15,552,000); for example
     * validity 1,715,552,000 gives 1,700,000,000.
     */
    private fun getTokenCreationDate(currentRefreshToken: RefreshToken) =
            currentRefreshToken.validityTimestamp - (DAYS_IN_HALF_YEAR * SECONDS_IN_ONE_DAY)

    private companion object {
        const val DAYS_IN_HALF_YEAR = 180L
        const val SECONDS_IN_ONE_DAY = 24 * 60 * 60L
    }
}
