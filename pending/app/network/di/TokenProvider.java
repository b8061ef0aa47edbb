package app.network.di;

import app.flightstatus2.FlightStatusApi;
import qy.x_2;
import app.network.error.ServiceUrls;
import provider.d_2;
import provider.e_2;

public final class TokenProvider implements e_2 {
    /**
     * FlightStatusApi is produced by provideSeatService from the shared builder.
     */
    public static FlightStatusApi provide(ServiceProvider serviceProvider, x_2.b_2 builder, ServiceUrls serviceUrls) {
        return d_2.d(serviceProvider.provideSeatService(builder, serviceUrls));
    }
}
