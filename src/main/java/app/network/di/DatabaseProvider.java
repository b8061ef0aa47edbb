/*
 * Supplies BookingService from ServiceProvider.provideBookingService using the injected
 * Retrofit.Builder and ServiceUrls; a null service throws a NullPointerException.
 */
package app.network.di;

import airlineapi.BookingService;
import retrofit2.Retrofit;
import app.network.error.ServiceUrls;
import dagger.internal.Preconditions;

public final class DatabaseProvider {
    public static BookingService provide(ServiceProvider serviceProvider, Retrofit.Builder builder, ServiceUrls serviceUrls) {
        return Preconditions.checkNotNullFromProvides(serviceProvider.provideBookingService(builder, serviceUrls));
    }
}
