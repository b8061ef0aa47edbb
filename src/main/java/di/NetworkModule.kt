/*
 * Builds a user agent interceptor, an OkHttpClient that uses it, and a Coil ImageLoader on top of
 * that client. Each provider takes the product of the one below it, so they must be created in
 * that order.
 */
package di

import android.content.Context
import app.mapping.UserAgentProvider
import app.network3.UserAgentInterceptor
import coil.ImageLoader
import okhttp3.OkHttpClient
import coil.request.CachePolicy

class NetworkModule {

    /**
     * Because the loader shares the given client, image downloads also pass through the user agent
     * interceptor.
     */
    fun provideSdk(context: Context, okHttpClient: OkHttpClient): ImageLoader =
        ImageLoader.Builder(context)
            .allowHardware(false)
            .okHttpClient(okHttpClient)
            .crossfade(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()

    fun provideHttpClient(
        userAgentInterceptor: UserAgentInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(userAgentInterceptor)
        .build()

    fun provideUserAgentInterceptor(
        userAgentCreator: UserAgentProvider
    ): UserAgentInterceptor = UserAgentInterceptor(userAgentCreator)

}
