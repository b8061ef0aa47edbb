package app.network.di;

import app.loyalty.LoyaltyService;
import qy.x_2;
import app.network.error.ServiceUrls;
import provider.d_2;
import provider.e_2;

public final class ResourceProvider implements e_2 {
    /**
     * LoyaltyService is built from the shared builder and the service URLs.
     */
    public static LoyaltyService provide(ServiceProvider serviceProvider, x_2.b_2 builder, ServiceUrls serviceUrls) {
        return d_2.d(serviceProvider.provideLoyaltyService(builder, serviceUrls));
    }
}
