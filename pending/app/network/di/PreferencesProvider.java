package app.network.di;

import app.api.MidaviaApi;
import qy.x_2;
import app.network.error.ServiceUrls;
import provider.d_2;
import provider.e_2;

public final class PreferencesProvider implements e_2 {
    /**
     * MidaviaApi is produced by provideNotificationService from the shared builder.
     */
    public static MidaviaApi provide(ServiceProvider serviceProvider, x_2.b_2 builder, ServiceUrls serviceUrls) {
        return d_2.d(serviceProvider.provideNotificationService(builder, serviceUrls));
    }
}
