/*
 * Assembles the OkHttp clients of the network layer: each method stacks its interceptors in a
 * fixed order, adds optional ones when TechConfig flags (cacheEnabled, metricsEnabled,
 * betaEnabled) are set, then applies the read timeout and, for some clients, the authenticator.
 * The TLS pieces are made first: createTrustAllManagers returns a one-element manager array,
 * createTrustAllSocketFactory builds a socket factory from that array, and createHostnameVerifier
 * supplies the verifier. Builders that take these three install them only when betaEnabled is set.
 * createHeadersLoggingClient and createBodyLoggingClient return unbuilt builders, which
 * createSimpleClient, createRequestClient, buildStandardClient and createAppClient accept, extend
 * and build. The remaining clients each start from a fresh builder, so they share nothing but the
 * interceptor instances handed in.
 */
package app.network.di

import app.config5.AppConfig
import app.config5.TechConfig
import app.logging2.HttpErrorLoggingInterceptor
import app.network3.AcceptLanguageInterceptor
import app.network3.ApiKeyInterceptor
import app.network3.CacheControlHeaderInterceptor
import app.network3.CacheControlInterceptor
import app.network3.ExceptionWrappingInterceptor
import app.network3.FormContentTypeInterceptor
import app.network3.RequestBuilderInterceptor
import app.network3.RequestHeaderInterceptor
import app.network3.SessionInterceptor
import app.network3.TokenAuthenticator
import app.network3.TokenInterceptor
import app.network3.UserAgentInterceptor
import weltevel.AkamaiInterceptor
import com.ralvovio.plugins.network.okhttp.PlutoOkhttpInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Holds no fields; every method works only from its arguments, so calls may come in any order once
 * the TLS objects they need exist.
 */
internal class HttpClientFactory {

    /**
     * The returned array always has exactly one element, an X509TrustManager, which is the shape
     * the beta blocks below need when they cast element 0.
     */
    fun createTrustAllManagers(): Array<TrustManager> {
        // Trust certificates accepted by the platform's default trust store
        return arrayOf(TrustAllManager())
    }

    /**
     * Callers must pass the same array later given as trustAllCerts, so that the socket factory
     * and the trust manager handed to OkHttp agree.
     */
    fun createTrustAllSocketFactory(
        trustAllCerts: Array<TrustManager>,
    ): SSLSocketFactory {
        return try {
            // Passing null as the first init argument supplies no key managers, so no client
            // certificate is offered; the SecureRandom seeds the context.
            val sslContext = SSLContext.getInstance("SSL").apply {
                init(null, trustAllCerts, SecureRandom())
            }
            sslContext.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            // Both checked exceptions are rethrown unchecked, so this method throws instead of
            // returning null and callers need no try block.
            throw RuntimeException(e)
        } catch (e: KeyManagementException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Returns the platform's default verifier, which the builders below install only when
     * betaEnabled is set.
     */
    fun createHostnameVerifier(): HostnameVerifier =
        HttpsURLConnection.getDefaultHostnameVerifier()

    /**
     * Stands alone from the client builders: it logs full bodies when tracingEnabled is set and
     * logs nothing otherwise, e.g. tracingEnabled=false gives Level.NONE.
     */
    fun createBodyLoggingInterceptor(
        techConfig: TechConfig,
    ): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        if (techConfig.tracingEnabled) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        }
        return interceptor
    }

    /**
     * Same as createBodyLoggingClient except that, with tracing on, only request and response
     * headers are logged.
     */
    fun createHeadersLoggingClient(
        techConfig: TechConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        userAgentInterceptor: UserAgentInterceptor,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor

    ): OkHttpClient.Builder =
        buildClientBuilder(
            techConfig = techConfig,
            trustAllSslSocketFactory = trustAllSslSocketFactory,
            trustAllCerts = trustAllCerts,
            hostnameVerifier = hostnameVerifier,
            userAgentInterceptor = userAgentInterceptor,
            httpLoggingInterceptorLevel = HttpLoggingInterceptor.Level.HEADERS,
            okHttpExceptionHandlerInterceptor = okHttpExceptionHandlerInterceptor
        )

    /**
     * Returns an unbuilt builder, so callers can append interceptors (see createSimpleClient)
     * before calling build().
     */
    fun createBodyLoggingClient(
        techConfig: TechConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        userAgentInterceptor: UserAgentInterceptor,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor
    ): OkHttpClient.Builder =
        buildClientBuilder(
            techConfig = techConfig,
            trustAllSslSocketFactory = trustAllSslSocketFactory,
            trustAllCerts = trustAllCerts,
            hostnameVerifier = hostnameVerifier,
            userAgentInterceptor = userAgentInterceptor,
            httpLoggingInterceptorLevel = HttpLoggingInterceptor.Level.BODY,
            okHttpExceptionHandlerInterceptor = okHttpExceptionHandlerInterceptor
        )

    /**
     * Shared body of the two logging-client methods; the level passed in takes effect only when
     * tracingEnabled is true.
     */
    private fun buildClientBuilder(
        techConfig: TechConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        userAgentInterceptor: UserAgentInterceptor,
        httpLoggingInterceptorLevel: HttpLoggingInterceptor.Level,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor
    ): OkHttpClient.Builder {

        val clientBuilder = OkHttpClient.Builder()

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Tracing off overrides the requested level, so HEADERS and BODY both become NONE.
        if (techConfig.tracingEnabled) {
            httpLoggingInterceptor.setLevel(httpLoggingInterceptorLevel)
        } else {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        }

        if (techConfig.betaEnabled) {
            // Needs trustAllCerts to be non-empty with an X509TrustManager at index 0; an empty
            // array throws ArrayIndexOutOfBoundsException and another type throws
            // ClassCastException.
            val trustManager = trustAllCerts[0] as X509TrustManager
            clientBuilder.sslSocketFactory(trustAllSslSocketFactory, trustManager)
            clientBuilder.hostnameVerifier(hostnameVerifier)
        }

        // OkHttp runs application interceptors in the order added on the way out and in reverse on
        // the way back, so the error logger sees the response last, after every later interceptor
        // has handled it.
        val loggingClient = clientBuilder
            .addInterceptor(HttpErrorLoggingInterceptor())
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(userAgentInterceptor)
        // sessionTimeout is read as seconds: a value of 30 gives a 30-second read timeout.
        return loggingClient.readTimeout(techConfig.sessionTimeout, TimeUnit.SECONDS)
    }

    /**
     * Appends to the builder it is given, not a copy, so passing one builder to two of these
     * methods gives the second client the first one's interceptors as well.
     */
    fun createSimpleClient(
        clientBuilder: OkHttpClient.Builder,
        tokenAuthenticator: TokenAuthenticator,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        requestInterceptor: RequestBuilderInterceptor,
        commonHeaderInterceptor: AcceptLanguageInterceptor,
        techConfig: TechConfig,
        akamaiWelteVelInterceptor: AkamaiInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {

        val standardBuilder = clientBuilder
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(commonHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)

        // The interceptor gated by cacheEnabled is added after the logging interceptor, so any
        // headers it adds are not in the logged request.
        if (techConfig.cacheEnabled) {
            standardBuilder.addInterceptor(akamaiWelteVelInterceptor)
        }

        if (techConfig.metricsEnabled) {
            standardBuilder.addInterceptor(PlutoOkhttpInterceptor)
        }

        // OkHttp asks the authenticator for a retried request when a response comes back 401.
        standardBuilder.authenticator(tokenAuthenticator)

        return standardBuilder.build()
    }

    /**
     * Like createSimpleClient but with no logging interceptor and no authenticator, so a 401
     * reaches the caller as a plain response.
     */
    fun createRequestClient(
        clientBuilder: OkHttpClient.Builder,
        techConfig: TechConfig,
        akamaiWelteVelInterceptor: AkamaiInterceptor,
        requestInterceptor: RequestBuilderInterceptor,
        commonHeaderInterceptor: AcceptLanguageInterceptor,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
    ): OkHttpClient {

        val requestClientBuilder = clientBuilder
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(commonHeaderInterceptor)

        if (techConfig.cacheEnabled) {
            requestClientBuilder.addInterceptor(akamaiWelteVelInterceptor)
        }

        if (techConfig.metricsEnabled) {
            requestClientBuilder.addInterceptor(PlutoOkhttpInterceptor)
        }

        return requestClientBuilder.build()
    }

    /**
     * Adds only the cacheEnabled-gated interceptor; everything else must already be on the builder
     * passed in, which this method also changes in place.
     */
    fun buildStandardClient(
        standardClientBuilder: OkHttpClient.Builder,
        techConfig: TechConfig,
        akamaiWelteVelInterceptor: AkamaiInterceptor,
    ): OkHttpClient {

        if (techConfig.cacheEnabled) {
            standardClientBuilder.addInterceptor(akamaiWelteVelInterceptor)
        }

        return standardClientBuilder.build()
    }

    /**
     * Chain order on the way out: exception wrapping, SessionInterceptor, request builder,
     * Accept-Language, user agent, ApiKeyInterceptor, logging, error logging, then the optional
     * cache and metrics interceptors.
     */
    fun createAuthenticatedClient(
        techConfig: TechConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        akamaiWelteVelInterceptor: AkamaiInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        requestInterceptor: RequestBuilderInterceptor,
        commonHeaderInterceptor: AcceptLanguageInterceptor,
        oneIdSsoHeaderInterceptor: ApiKeyInterceptor,
        refreshTokenInterceptor: SessionInterceptor
    ): OkHttpClient {

        // The logging interceptor comes after every header-adding interceptor listed here, so
        // their headers appear in the log; only the flag-gated ones added later do not.
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(refreshTokenInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(commonHeaderInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(oneIdSsoHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(HttpErrorLoggingInterceptor())

        if (techConfig.cacheEnabled) {
            clientBuilder.addInterceptor(akamaiWelteVelInterceptor)
        }

        if (techConfig.metricsEnabled) {
            clientBuilder.addInterceptor(PlutoOkhttpInterceptor)
        }

        if (techConfig.betaEnabled) {
            val trustManager = trustAllCerts[0] as X509TrustManager
            clientBuilder.sslSocketFactory(trustAllSslSocketFactory, trustManager)
            clientBuilder.hostnameVerifier(hostnameVerifier)
        }

        // The authenticator and read timeout are set last; their position among the builder calls
        // does not affect chain order.
        return clientBuilder
            .authenticator(tokenAuthenticator)
            .readTimeout(techConfig.sessionTimeout, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Differs from createAuthenticatedClient by using CacheControlInterceptor where that one uses
     * ApiKeyInterceptor, and by never adding the cacheEnabled-gated interceptor.
     */
    fun createAccessTokenClient(
        techConfig: TechConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        requestInterceptor: RequestBuilderInterceptor,
        commonHeaderInterceptor: AcceptLanguageInterceptor,
        accessTokenHeaderInterceptor: CacheControlInterceptor,
        refreshTokenInterceptor: SessionInterceptor
    ): OkHttpClient {

        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(refreshTokenInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(commonHeaderInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(accessTokenHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(HttpErrorLoggingInterceptor())

        if (techConfig.metricsEnabled) {
            clientBuilder.addInterceptor(PlutoOkhttpInterceptor)
        }

        if (techConfig.betaEnabled) {
            val trustManager = trustAllCerts[0] as X509TrustManager
            clientBuilder.sslSocketFactory(trustAllSslSocketFactory, trustManager)
            clientBuilder.hostnameVerifier(hostnameVerifier)
        }

        return clientBuilder
            .authenticator(tokenAuthenticator)
            .readTimeout(techConfig.sessionTimeout, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Carries no authenticator, so a 401 is returned as is; FormContentTypeInterceptor runs right
     * after exception wrapping, before logging.
     */
    fun createUdhClient(
        techConfig: TechConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        akamaiWelteVelInterceptor: AkamaiInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        udhHeaderInterceptor: FormContentTypeInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
    ): OkHttpClient {

        // The user-agent interceptor is added after logging, so its header is missing from the
        // logged request.
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(udhHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(HttpErrorLoggingInterceptor())
            .addInterceptor(userAgentInterceptor)

        if (techConfig.cacheEnabled) {
            clientBuilder.addInterceptor(akamaiWelteVelInterceptor)
        }

        if (techConfig.metricsEnabled) {
            clientBuilder.addInterceptor(PlutoOkhttpInterceptor)
        }

        if (techConfig.betaEnabled) {
            val trustManager = trustAllCerts[0] as X509TrustManager
            clientBuilder.sslSocketFactory(trustAllSslSocketFactory, trustManager)
            clientBuilder.hostnameVerifier(hostnameVerifier)
        }

        return clientBuilder
            .readTimeout(
                techConfig.sessionTimeout, TimeUnit.SECONDS
            )
            .build()
    }

    /**
     * Exception wrapping is added innermost here, after the other listed interceptors, so
     * exceptions thrown by those interceptors never pass through it.
     */
    fun createRefreshingClient(
        techConfig: TechConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        userAgentInterceptor: UserAgentInterceptor,
        akamaiWelteVelInterceptor: AkamaiInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        accessTokenHeaderInterceptor: CacheControlInterceptor,
        commonHeaderInterceptor: AcceptLanguageInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        refreshTokenInterceptor: SessionInterceptor,
        oneIdAddAdditionalInfoHeadersInterceptor: TokenInterceptor,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
    ): OkHttpClient {

        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(refreshTokenInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(accessTokenHeaderInterceptor)
            .addInterceptor(commonHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(oneIdAddAdditionalInfoHeadersInterceptor)
            .addInterceptor(HttpErrorLoggingInterceptor())
            .addInterceptor(okHttpExceptionHandlerInterceptor)

        if (techConfig.cacheEnabled) {
            clientBuilder.addInterceptor(akamaiWelteVelInterceptor)
        }

        if (techConfig.metricsEnabled) {
            clientBuilder.addInterceptor(PlutoOkhttpInterceptor)
        }

        if (techConfig.betaEnabled) {
            val trustManager = trustAllCerts[0] as X509TrustManager
            clientBuilder.sslSocketFactory(trustAllSslSocketFactory, trustManager)
            clientBuilder.hostnameVerifier(hostnameVerifier)
        }

        return clientBuilder
            .readTimeout(techConfig.sessionTimeout, TimeUnit.SECONDS)
            .authenticator(tokenAuthenticator)
            .followRedirects(false)
            .build()
    }

    /**
     * RequestHeaderInterceptor is the last fixed interceptor, after logging, so whatever it adds
     * to the request is not logged; the client has no authenticator.
     */
    fun createDPopClient(
        techConfig: TechConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        akamaiWelteVelInterceptor: AkamaiInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        commonHeaderInterceptor: AcceptLanguageInterceptor,
        oneIdAddAdditionalInfoHeadersInterceptor: TokenInterceptor,
        dPopHeaderInterceptor: RequestHeaderInterceptor
    ): OkHttpClient {

        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(commonHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(oneIdAddAdditionalInfoHeadersInterceptor)
            .addInterceptor(HttpErrorLoggingInterceptor())
            .addInterceptor(dPopHeaderInterceptor)

        if (techConfig.cacheEnabled) {
            clientBuilder.addInterceptor(akamaiWelteVelInterceptor)
        }

        if (techConfig.metricsEnabled) {
            clientBuilder.addInterceptor(PlutoOkhttpInterceptor)
        }

        if (techConfig.betaEnabled) {
            val trustManager = trustAllCerts[0] as X509TrustManager
            clientBuilder.sslSocketFactory(trustAllSslSocketFactory, trustManager)
            clientBuilder.hostnameVerifier(hostnameVerifier)
        }

        return clientBuilder.readTimeout(
            techConfig.sessionTimeout, TimeUnit.SECONDS
        ).build()
    }

    /**
     * Each call returns a new, independent lock; code that needs mutual exclusion must share one
     * instance.
     */
    fun createLock(): ReentrantLock = ReentrantLock()

    /**
     * Unlike the other flags here, the ApiKeyInterceptor gate reads
     * appConfig.feature.metricsEnabled, not techConfig.metricsEnabled.
     */
    fun createAppClient(
        appConfig: AppConfig,
        clientBuilder: OkHttpClient.Builder,
        tokenAuthenticator: TokenAuthenticator,
        requestInterceptor: RequestBuilderInterceptor,
        commonHeaderInterceptor: AcceptLanguageInterceptor,
        techConfig: TechConfig,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        akamaiWelteVelInterceptor: AkamaiInterceptor,
        cacheControlHeaderInterceptor: CacheControlHeaderInterceptor,
        oneIdSsoHeaderInterceptor: ApiKeyInterceptor,
        refreshTokenInterceptor: SessionInterceptor,
    ): OkHttpClient {

        // authenticator() is set mid-chain only for convenience; it is not an interceptor and its
        // position does not matter.
        val appClientBuilder = clientBuilder
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .authenticator(tokenAuthenticator)
            .addInterceptor(refreshTokenInterceptor)
            .addInterceptor(commonHeaderInterceptor)

        if (appConfig.feature.metricsEnabled) {
            appClientBuilder.addInterceptor(oneIdSsoHeaderInterceptor)
        }

        // An exact, case-sensitive string match: only a tenant of "sn" adds
        // CacheControlHeaderInterceptor, placed before the request builder.
        if (appConfig.general.tenant == "sn") {
            appClientBuilder.addInterceptor(cacheControlHeaderInterceptor)
        }

        // Added after the tenant and feature-gated interceptors, so on the way out it sees the
        // request with their changes already applied.
        appClientBuilder.addInterceptor(requestInterceptor)

        if (techConfig.cacheEnabled) {
            appClientBuilder.addInterceptor(akamaiWelteVelInterceptor)
        }

        if (techConfig.metricsEnabled) {
            appClientBuilder.addInterceptor(PlutoOkhttpInterceptor)
        }

        return appClientBuilder.build()
    }

    /**
     * No authenticator and no redirect setting, so a 401 is returned to the caller and redirects
     * follow OkHttp's default.
     */
    fun createOneIdInfoClient(
        techConfig: TechConfig,
        trustAllSslSocketFactory: SSLSocketFactory,
        trustAllCerts: Array<TrustManager>,
        hostnameVerifier: HostnameVerifier,
        okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor,
        akamaiWelteVelInterceptor: AkamaiInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        accessTokenHeaderInterceptor: CacheControlInterceptor,
        commonHeaderInterceptor: AcceptLanguageInterceptor,
        oneIdAddAdditionalInfoHeadersInterceptor: TokenInterceptor
    ): OkHttpClient {

        // TokenInterceptor is added after logging, so its headers do not appear in the logged
        // request.
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(accessTokenHeaderInterceptor)
            .addInterceptor(commonHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(HttpErrorLoggingInterceptor())
            .addInterceptor(oneIdAddAdditionalInfoHeadersInterceptor)

        if (techConfig.cacheEnabled) {
            clientBuilder.addInterceptor(akamaiWelteVelInterceptor)
        }

        if (techConfig.metricsEnabled) {
            clientBuilder.addInterceptor(PlutoOkhttpInterceptor)
        }

        if (techConfig.betaEnabled) {
            val trustManager = trustAllCerts[0] as X509TrustManager
            clientBuilder.sslSocketFactory(trustAllSslSocketFactory, trustManager)
            clientBuilder.hostnameVerifier(hostnameVerifier)
        }

        return clientBuilder.readTimeout(
            techConfig.sessionTimeout, TimeUnit.SECONDS
        ).build()
    }

    // Validates certificate chains against the platform's default trust store
    private class TrustAllManager : X509TrustManager {
        /**
         * Built once per instance; TrustManagerFactory.init with a null KeyStore loads the
         * platform's default trust anchors, and first() throws NoSuchElementException if the
         * factory yields no X509TrustManager.
         */
        private val delegate: X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers
                .filterIsInstance<X509TrustManager>()
                .first()

        /**
         * Passes straight through, so a chain the default store rejects throws
         * CertificateException from the delegate.
         */
        override fun checkClientTrusted(
            chain: Array<out X509Certificate>,
            authType: String
        ) {
            delegate.checkClientTrusted(chain, authType)
        }

        /**
         * OkHttp calls this during the TLS handshake; a rejected server chain makes the connection
         * fail.
         */
        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }
        /**
         * The spread copies the delegate's issuers into a new array typed with nullable elements,
         * which the override signature declares.
         */
        override fun getAcceptedIssuers(): Array<X509Certificate?> {
            return arrayOf<X509Certificate?>(*delegate.acceptedIssuers)
        }
    }
}
