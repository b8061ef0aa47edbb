/*
 * Supplies BoardingPassApi from ServiceProvider.provideAuthService. Like ConfigProvider, it passes
 * the OkHttpClient and both factories itself instead of a Retrofit.Builder, but here ServiceUrls
 * comes second rather than last. A null service throws.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import retrofit2.converter.moshi.MoshiConverterFactory;
import app.boardingpass4.BoardingPassApi;
import app.network.error.ErrorHandlingCallAdapterFactory;
import app.network.error.ServiceUrls;
import dagger.internal.Preconditions;

public final class StoreProvider {
    public static BoardingPassApi provide(ServiceProvider serviceProvider, OkHttpClient okHttpClient, ServiceUrls serviceUrls, MoshiConverterFactory moshiConverterFactory, ErrorHandlingCallAdapterFactory errorHandlingCallAdapterFactory) {
        return Preconditions.checkNotNullFromProvides(serviceProvider.provideAuthService(okHttpClient, serviceUrls, moshiConverterFactory, errorHandlingCallAdapterFactory));
    }
}
