/*
 * Dagger module that provides the profile API. It assembles a Retrofit builder from the shared
 * OkHttp client, the Moshi converter and the error-handling call adapter, then creates the service
 * against the pisUrl base.
 */
package profile

import app.network.error.ErrorHandlingCallAdapterFactory
import app.network.error.ServiceUrls
import app.network.error.createService
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class ProfileServiceModule {
    companion object {
        /**
         * Declared in the companion so Dagger can call it statically, without an instance of the
         * abstract module.
         */
        @Provides
        fun createProfileService(
            okHttpClient: OkHttpClient,
            backendConfig: ServiceUrls,
            moshiConverterFactory: MoshiConverterFactory,
            rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory,
        ): ProfileDataApi {
            val retrofit =
                Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(moshiConverterFactory)
                    .addCallAdapterFactory(rxJava3CallAdapterFactory)
            // The base URL is not set on the builder. It is passed to createService together with
            // the interface class.
            return retrofit.createService(backendConfig.pisUrl(), ProfileDataApi::class.java)
        }
    }
}
