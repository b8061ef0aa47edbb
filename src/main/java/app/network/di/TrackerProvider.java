/*
 * Supplies ConfigApi from ServiceProvider.provideTripService using the injected Retrofit.Builder
 * and ServiceUrls; a null service throws a NullPointerException.
 */
package app.network.di;

import app.config2.ConfigApi;
import retrofit2.Retrofit;
import app.network.error.ServiceUrls;
import dagger.internal.Preconditions;

public final class TrackerProvider {
    public static ConfigApi provide(ServiceProvider serviceProvider, Retrofit.Builder builder, ServiceUrls serviceUrls) {
        return Preconditions.checkNotNullFromProvides(serviceProvider.provideTripService(builder, serviceUrls));
    }
}
