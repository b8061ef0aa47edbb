/*
 * Supplies FlightStatusApi from ServiceProvider.provideSeatService using the injected
 * Retrofit.Builder and ServiceUrls; a null service throws a NullPointerException.
 */
package app.network.di;

import app.flightstatus2.FlightStatusApi;
import retrofit2.Retrofit;
import app.network.error.ServiceUrls;
import dagger.internal.Preconditions;

public final class TokenProvider {
    public static FlightStatusApi provide(ServiceProvider serviceProvider, Retrofit.Builder builder, ServiceUrls serviceUrls) {
        return Preconditions.checkNotNullFromProvides(serviceProvider.provideSeatService(builder, serviceUrls));
    }
}
