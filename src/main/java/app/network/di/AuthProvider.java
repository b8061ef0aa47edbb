/*
 * Supplies FeedbackApi from ServiceProvider.provideCheckInService, given the injected
 * Retrofit.Builder and ServiceUrls; a null service throws instead of being injected.
 */
package app.network.di;

import app.feedback2.FeedbackApi;
import retrofit2.Retrofit;
import app.network.error.ServiceUrls;
import dagger.internal.Preconditions;

public final class AuthProvider {
    public static FeedbackApi provide(ServiceProvider serviceProvider, Retrofit.Builder builder, ServiceUrls serviceUrls) {
        return Preconditions.checkNotNullFromProvides(serviceProvider.provideCheckInService(builder, serviceUrls));
    }
}
