package app.network.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import app.network.error.ErrorHandlingCallAdapterFactory;
import app.network.error.ServiceUrls;
import dagger.internal.Preconditions;

public final class AdapterProvider {
    /**
     * Uses the same inputs as RxAdapterProvider but calls provideRetrofitBuilder. Both return
     * Retrofit.Builder, so the compiler won't catch a mix-up between them.
     */
    public static Retrofit.Builder provide(NetworkModule module, OkHttpClient client, ServiceUrls serviceUrls, MoshiConverterFactory converterFactory, ErrorHandlingCallAdapterFactory adapterFactory) {
        return Preconditions.checkNotNullFromProvides(module.provideRetrofitBuilder(client, serviceUrls, converterFactory, adapterFactory));
    }
}
