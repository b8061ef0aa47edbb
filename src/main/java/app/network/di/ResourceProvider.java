/*
 * Supplies LoyaltyService from ServiceProvider.provideLoyaltyService using the injected
 * Retrofit.Builder and ServiceUrls; a null service throws a NullPointerException.
 */
package app.network.di;

import app.loyalty.LoyaltyService;
import retrofit2.Retrofit;
import app.network.error.ServiceUrls;
import dagger.internal.Preconditions;

public final class ResourceProvider {
    public static LoyaltyService provide(ServiceProvider serviceProvider, Retrofit.Builder builder, ServiceUrls serviceUrls) {
        return Preconditions.checkNotNullFromProvides(serviceProvider.provideLoyaltyService(builder, serviceUrls));
    }
}
