/*
 * When the DPoP feature flag is on, adds a dpop proof header to each request, built from the
 * method and URL alone with no access token. When the flag is off, requests proceed untouched.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.config5.FeatureConfig
import app.http.extensions.addHeaderIf
import app.network3.RequestHeaderInterceptor
import dpop.DpopProofFactory

class DPopInterceptor(
	private val dPopRepository: DpopProofFactory,
	private val featureConfig: FeatureConfig
) : RequestHeaderInterceptor {

	private fun addDPopHeader(request: Request): Request {
		// An empty proof leaves the request without a dpop header instead of sending a blank
		// value.
		val proof = dPopRepository.createProofWithoutToken(request.method.toString(), request.url.toString())
		return request.newBuilder()
			.addHeaderIf("dpop", proof, proof.isNotEmpty())
			.build()
	}

	companion object; override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()

		return if (featureConfig.isDPopEnabled) chain.proceed(addDPopHeader(request)) else chain.proceed(request)
	}
}
