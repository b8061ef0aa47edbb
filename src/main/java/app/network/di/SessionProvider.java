/*
 * Supplies ProfileService from ServiceProvider.provideProfileService using the injected
 * Retrofit.Builder and ServiceUrls; a null service throws a NullPointerException.
 */
package app.network.di;

import app.profile.ProfileService;
import retrofit2.Retrofit;
import app.network.error.ServiceUrls;
import dagger.internal.Preconditions;

public final class SessionProvider {
    public static ProfileService provide(ServiceProvider serviceProvider, Retrofit.Builder builder, ServiceUrls serviceUrls) {
        return Preconditions.checkNotNullFromProvides(serviceProvider.provideProfileService(builder, serviceUrls));
    }
}
