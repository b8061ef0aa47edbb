package app.network.di;

import app.config2.ConfigApi;
import qy.x_2;
import app.network.error.ServiceUrls;
import provider.d_2;
import provider.e_2;

public final class TrackerProvider implements e_2 {
    /**
     * ConfigApi is produced by provideTripService from the shared builder.
     */
    public static ConfigApi provide(ServiceProvider serviceProvider, x_2.b_2 builder, ServiceUrls serviceUrls) {
        return d_2.d(serviceProvider.provideTripService(builder, serviceUrls));
    }
}
