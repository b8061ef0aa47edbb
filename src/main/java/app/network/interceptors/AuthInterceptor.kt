/*
 * Adds authorization headers to outgoing OkHttp requests, but only while the session's login type
 * is PROFILE; other requests pass through unchanged. intercept reads a feature flag on each call
 * and picks one of two schemes: DPoP, which sends the access token together with a proof built for
 * the request's method and URL, or a plain Bearer token. Both schemes read the current token once
 * per request, and an empty token or proof leaves that header off.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.auth.oneid.AccessTokenSource
import app.config5.FeatureConfig
import app.http.extensions.addHeaderIf
import app.network3.CacheControlInterceptor
import auth.session.LoginType
import auth2.AuthSource
import dpop.DpopProofFactory

class AuthInterceptor(
	private val authStateStore: AuthSource,
	private val accessTokenProvider: AccessTokenSource,
	private val dPopRepository: DpopProofFactory,
	private val featureConfig: FeatureConfig
) : CacheControlInterceptor {

	/**
	 * The token is read first because the proof factory takes it as input. With an empty token,
	 * Authorization is omitted, but the dpop header is still added whenever the proof itself is
	 * non-empty.
	 */
	private fun addDPopHeaders(request: Request): Request {
		val accessToken = getAccessToken()
		val dpopProof = dPopRepository.createProof(request.method, request.url.toString(), accessToken)

		return request.newBuilder()
			.addHeaderIf("Authorization", "DPop $accessToken", accessToken.isNotEmpty())
			.addHeaderIf("dpop", dpopProof, dpopProof.isNotEmpty())
			.build()
	}

	private fun addBearerHeader(request: Request): Request {
		val accessToken = getAccessToken()

		return request.newBuilder()
			.addHeaderIf("Authorization", "Bearer $accessToken", accessToken.isNotEmpty())
			.build()
	}

	private fun isProfileUser() = authStateStore.authState == LoginType.PROFILE

	private fun getAccessToken(): String = accessTokenProvider.accessToken.value

	companion object; override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()

		return if (isProfileUser()) {
			val authenticatedRequest = if (featureConfig.isDPopEnabled) addDPopHeaders(request)
			else addBearerHeader(request)
			chain.proceed(authenticatedRequest)
		} else {
			chain.proceed(request)
		}
	}
}
