package di

import android.content.Context
import app.mapping.UserAgentProvider
import app.network3.UserAgentInterceptor
import coil.ImageLoader
import okhttp3.OkHttpClient
import coil.request.CachePolicy

internal class NetworkModule internal constructor() {

    internal fun provideSdk(context: Context, okHttpClient: OkHttpClient): ImageLoader =
        ImageLoader.a_2(context)
            .d(false)
            .m(okHttpClient)
            .k(true)
            .l(CachePolicy.ENABLED)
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
