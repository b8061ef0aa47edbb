/*
 * For PROFILE sessions, adds the SSO token and ucid headers to each request. Both values are read
 * fresh from their providers and skipped when empty, and other sessions' requests proceed
 * unchanged.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.network3.ApiKeyInterceptor
import app.http.extensions.addHeaderIf
import app.sso.SsoTokenProvider
import app.sso.UcidProvider
import auth.session.LoginType
import auth2.AuthSource

class UdhSsoInterceptor(
	private val authStateStore: AuthSource,
	private val udhSsoTokenProvider: SsoTokenProvider,
	private val ucidProvider: UcidProvider
) : ApiKeyInterceptor {

	private fun addSsoHeaders(request: Request): Request {
		val udhSsoToken = getUdhSsoToken()
		val ucid = getUcid()

		// The two headers are independent, so a request can carry only one of them.
		return request.newBuilder()
			.addHeaderIf("udhSsoToken", udhSsoToken, udhSsoToken.isNotEmpty())
			.addHeaderIf("ucid", ucid, ucid.isNotEmpty())
			.build()
	}

	private fun isProfileUser() = authStateStore.authState == LoginType.PROFILE

	private fun getUcid() = ucidProvider.getUcid().value

	private fun getUdhSsoToken() = udhSsoTokenProvider.getSsoToken().value

	companion object;

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()

		return if (isProfileUser()) {
			chain.proceed(addSsoHeaders(request))
		} else {
			chain.proceed(request)
		}
	}
}
