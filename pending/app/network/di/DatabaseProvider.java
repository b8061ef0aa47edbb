package app.network.di;

import app.bookings.BookingService;
import qy.x_2;
import app.network.error.ServiceUrls;
import provider.d_2;
import provider.e_2;

public final class DatabaseProvider implements e_2 {
    /**
     * Builds BookingService from the shared builder and the service URLs.
     */
    public static BookingService provide(ServiceProvider serviceProvider, x_2.b_2 builder, ServiceUrls serviceUrls) {
        return d_2.d(serviceProvider.provideBookingService(builder, serviceUrls));
    }
}
