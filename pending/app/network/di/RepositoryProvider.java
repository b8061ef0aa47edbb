package app.network.di;

import app.airport3.AirportApi;
import qy.x_2;
import app.network.error.ServiceUrls;
import provider.d_2;
import provider.e_2;

public final class RepositoryProvider implements e_2 {
    /**
     * The AirportApi returned here comes from provideDocumentService, not from an airport-named
     * method.
     */
    public static AirportApi provide(ServiceProvider serviceProvider, x_2.b_2 builder, ServiceUrls serviceUrls) {
        return d_2.d(serviceProvider.provideDocumentService(builder, serviceUrls));
    }
}
