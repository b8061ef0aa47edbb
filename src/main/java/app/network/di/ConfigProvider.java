/*
 * Supplies ElteRexApi from ServiceProvider.providePaymentService. Unlike the
 * Retrofit.Builder-based service providers, it passes the OkHttpClient, the Moshi converter
 * factory, the error-handling call adapter factory and ServiceUrls itself, so ElteRexApi uses
 * whichever OkHttpClient is injected here. A null result throws.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import retrofit2.converter.moshi.MoshiConverterFactory;
import app.booking.api.ElteRexApi;
import app.network.error.ErrorHandlingCallAdapterFactory;
import app.network.error.ServiceUrls;
import dagger.internal.Preconditions;

public final class ConfigProvider {
    public static ElteRexApi provide(ServiceProvider serviceProvider, OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory, ErrorHandlingCallAdapterFactory errorHandlingCallAdapterFactory, ServiceUrls serviceUrls) {
        return Preconditions.checkNotNullFromProvides(serviceProvider.providePaymentService(okHttpClient, moshiConverterFactory, errorHandlingCallAdapterFactory, serviceUrls));
    }
}
