package di

import android.content.Context
import app.mapping.UserAgentProvider
import app.network3.UserAgentInterceptor
import n3.h_2
import okhttp3.OkHttpClient
import x3.b_2

internal class NetworkModule internal constructor() {

    internal fun provideSdk(context: Context, okHttpClient: OkHttpClient): h_2 =
        h_2.a_2(context)
            .d(false)
            .m(okHttpClient)
            .k(true)
            .l(b_2.ENABLED)
            .e()

    /**
     * Every call builds a separate client with its own connection pool and dispatcher, so share
     * one instance.
     */
    internal fun provideHttpClient(
        userAgentInterceptor: UserAgentInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(userAgentInterceptor)
        .build()

    internal fun provideUserAgentInterceptor(
        userAgentCreator: UserAgentProvider
    ): UserAgentInterceptor = UserAgentInterceptor(userAgentCreator)

}
