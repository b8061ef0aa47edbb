/*
 * Supplies AirportApi from ServiceProvider.provideDocumentService using the injected
 * Retrofit.Builder and ServiceUrls; a null service throws a NullPointerException.
 */
package app.network.di;

import app.airport3.AirportApi;
import retrofit2.Retrofit;
import app.network.error.ServiceUrls;
import dagger.internal.Preconditions;

public final class RepositoryProvider {
    public static AirportApi provide(ServiceProvider serviceProvider, Retrofit.Builder builder, ServiceUrls serviceUrls) {
        return Preconditions.checkNotNullFromProvides(serviceProvider.provideDocumentService(builder, serviceUrls));
    }
}
