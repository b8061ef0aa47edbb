/*
 * Supplies a Retrofit.Builder from NetworkModule.provideRetrofit, given the OkHttpClient,
 * ServiceUrls, the Moshi converter factory and the error-handling call adapter factory. Service
 * providers such as AuthProvider and SessionProvider take a Retrofit.Builder as input, and a null
 * builder throws here.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import app.network.error.ErrorHandlingCallAdapterFactory;
import app.network.error.ServiceUrls;
import dagger.internal.Preconditions;

public final class RxAdapterProvider {
    public static Retrofit.Builder provide(NetworkModule module, OkHttpClient client, ServiceUrls serviceUrls, MoshiConverterFactory converterFactory, ErrorHandlingCallAdapterFactory adapterFactory) {
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(client, serviceUrls, converterFactory, adapterFactory));
    }
}
