package app.network.di;

import app.profile.ProfileService;
import qy.x_2;
import app.network.error.ServiceUrls;
import provider.d_2;
import provider.e_2;

public final class SessionProvider implements e_2 {
    /**
     * ProfileService is built from the shared builder and the service URLs.
     */
    public static ProfileService provide(ServiceProvider serviceProvider, x_2.b_2 builder, ServiceUrls serviceUrls) {
        return d_2.d(serviceProvider.provideProfileService(builder, serviceUrls));
    }
}
