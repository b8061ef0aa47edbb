/*
 * Supplies MidaviaApi for injection, given the Retrofit.Builder and ServiceUrls;
 * checkNotNullFromProvides throws a NullPointerException if ServiceProvider returns null instead
 * of injecting it.
 */
package app.network.di;

import app.api.MidaviaApi;
import retrofit2.Retrofit;
import app.network.error.ServiceUrls;
import dagger.internal.Preconditions;

public final class PreferencesProvider {
    /**
     * MidaviaApi is produced by provideNotificationService from the shared builder.
     */
    public static MidaviaApi provide(ServiceProvider serviceProvider, Retrofit.Builder builder, ServiceUrls serviceUrls) {
        return Preconditions.checkNotNullFromProvides(serviceProvider.provideNotificationService(builder, serviceUrls));
    }
}
