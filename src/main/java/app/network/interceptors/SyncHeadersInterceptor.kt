/*
 * Adds synchronization and device headers to every request before it proceeds: a foreground-state
 * header, an optional synchronization-bracket header, the device id, and the remaining lifetime in
 * seconds of the refresh and access tokens. Token values are fetched by blocking on their reactive
 * sources on the interceptor's thread. A failed lookup falls back to the empty token, so the
 * matching expiry header is skipped and the request still goes out.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.auth.oneid.AccessTokenSource
import app.device2.DeviceInfoProvider
import app.network3.TokenInterceptor
import app.oneid.auth.OneIdTokenRefresher
import auth.token2.AccessToken
import auth.token2.RefreshToken
import datetime.EpochClock
import network.header.ForegroundStateHeaderProvider
import network.header.SynchronizationBracketHeaderProvider

class SyncHeadersInterceptor(
    private val refreshTokenProvider: OneIdTokenRefresher,
    private val accessTokenProvider: AccessTokenSource,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val syncStateProvider: ForegroundStateHeaderProvider,
    private val syncBracketProvider: SynchronizationBracketHeaderProvider,
    private val currentTimestampProvider: EpochClock
) : TokenInterceptor {

    private fun addAccessTokenExpiry(builder: Request.Builder): Request.Builder {
        // Millis are divided down to whole seconds so the subtraction matches validityTimestamp.
        // For example, validity 5000 read at 4,700,000 ms gives 5000 - 4700 = 300. An already
        // expired token yields a negative number, which is sent as is.
        val currentTimestamp = currentTimestampProvider.getEpochMillis() / 1000 // token validity is in epoch seconds
        val accessToken = accessTokenProvider.observeAccessToken().onErrorReturn { AccessToken.empty }.blockingGet()
        if (!accessToken.isEmpty()) {
            builder.addHeader(
                "AccessTokenExpiresIn",
                (accessToken.validityTimestamp - currentTimestamp).toString()
            )
        }
        return builder
    }

    private fun addDeviceId(builder: Request.Builder): Request.Builder = builder.addHeader(
        "deviceId",
        deviceInfoProvider.getDeviceInfo().deviceId
    )

    private fun addRefreshTokenExpiry(builder: Request.Builder): Request.Builder {
        val currentTimestamp = currentTimestampProvider.getEpochMillis() / 1000 // token validity is in epoch seconds
        val refreshToken =
            refreshTokenProvider.observeRefreshToken().onErrorReturn { RefreshToken.empty }.blockingGet()
        if (!refreshToken.isEmpty) {
            builder.addHeader(
                "RefreshTokenExpiresIn",
                (refreshToken.validityTimestamp - currentTimestamp).toString()
            )
        }
        return builder
    }

    private fun addSyncBracketHeaders(builder: Request.Builder): Request.Builder {
        val header = syncBracketProvider.getHeader()
        // The bracket provider may return null, and then no header is added.
        return builder.apply { header?.let { addHeader(it.name, it.value) } }
    }

    private fun addSyncStateHeaders(builder: Request.Builder): Request.Builder {
        val header = syncStateProvider.getHeader()
        return builder.addHeader(header.name, header.value)
    }

    private fun addSyncHeaders(request: Request): Request {
        val builder = request.newBuilder()
        // Each helper takes and returns the same builder, so the innermost call runs first. The
        // order is sync state, bracket, device id, refresh-token expiry, then access-token expiry.
        return addAccessTokenExpiry(addRefreshTokenExpiry(addDeviceId(addSyncBracketHeaders(addSyncStateHeaders(builder)))))
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(addSyncHeaders(request))
    }

    companion object
}
